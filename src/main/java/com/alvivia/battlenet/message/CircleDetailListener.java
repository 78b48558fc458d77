/*
 * Volley success listener that opens the coach detail when the fetched circle's info has type 3,
 * and the regular circle detail for any other type. Both screens use the id given at construction.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class CircleDetailListener implements Listener<CircleDetailInfo> {

	final MessageCenter2Act activity;
	final String circleId;
	
	CircleDetailListener(MessageCenter2Act pActivity, String pCircleId) {
		activity = pActivity;
		circleId = pCircleId;
	}
	
	@Override
	public void onResponse(CircleDetailInfo info) {
		if (info.getCircle_info().getType() == 3) {
			activity.openCircleCoachDetail(circleId);
		} else {
			activity.openCircleDetail(circleId);
		}
	}

}
