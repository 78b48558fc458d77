/*
 * Volley success listener that opens the activity-detail screen from MessageCenterAct, passing the
 * whole fetched ActiDetailInfo under the "ACTI_DETAIL" extra rather than just an id.
 */
package com.alvivia.battlenet.message;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class CenterActiDetailListener implements Listener<ActiDetailInfo> {

	final MessageCenterAct activity;
	
	CenterActiDetailListener(MessageCenterAct pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(ActiDetailInfo info) {
		Intent i = new Intent(activity, ActiDetailAct2_.class);
		i.putExtra("ACTI_DETAIL", info);
		activity.startActivity(i);
	}

}
