/*
 * Volley success listener that reads only the circle id from the fetched CircleInfo and passes it
 * to the activity's fetchCircleAggregate.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.circle.vo.CircleInfo;

class Center2CircleInfoListener implements Listener<CircleInfo> {
	
	final MessageCenter2Act activity;
	
	Center2CircleInfoListener(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(CircleInfo info) {
		activity.fetchCircleAggregate(info.getCircle_id());
	}

}
