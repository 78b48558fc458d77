/*
 * Handles the match lookup answer. When the response and both its match and activity ids are
 * present, it opens the PK list for that activity; otherwise nothing happens.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;

class PKDetailListener implements Response.Listener<PKDetailInfo> {
	MessageCenterAct activity;
	PKDetailListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(PKDetailInfo t) {
		if (t != null) {
			if (t.getMatch_id() != null && t.getActivity_id() != null) {
				activity.openPkList(t.getActivity_id());
			}
		}
	}
}
