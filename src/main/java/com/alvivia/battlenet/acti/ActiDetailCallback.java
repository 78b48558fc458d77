/*
 * Volley success listener that stores the fetched activity detail on the list screen, then calls
 * that screen's updateAdminButton.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class ActiDetailCallback implements Response.Listener<ActiDetailInfo> {
	final PKListAct2 activity;

	ActiDetailCallback(final PKListAct2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ActiDetailInfo actiDetailInfo) {
		activity.actiDetail = actiDetailInfo;
		activity.updateAdminButton();
	}

}
