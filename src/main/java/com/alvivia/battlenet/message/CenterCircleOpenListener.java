/*
 * Volley success listener that opens CircleDetailAct2_ from MessageCenterAct. It passes only the
 * fetched circle's id under the "CIRCLE_ID" extra, not the whole CircleInfo.
 */
package com.alvivia.battlenet.message;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.circle.vo.CircleInfo;

class CenterCircleOpenListener implements Listener<CircleInfo> {
	final MessageCenterAct activity;

	CenterCircleOpenListener(MessageCenterAct pActivity) {
		activity = pActivity;
	}

	@Override
	public void onResponse(CircleInfo info) {
		Intent i = new Intent(activity, CircleDetailAct2_.class);
		i.putExtra("CIRCLE_ID", info.getCircle_id());
		activity.startActivity(i);
	}
}
