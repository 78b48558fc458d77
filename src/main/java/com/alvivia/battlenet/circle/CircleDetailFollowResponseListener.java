/*
 * After a successful follow, shows a toast and reloads the circle detail through loadCircleDetail
 * so the screen picks up the new state.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailFollowResponseListener implements Listener<Object> {
	final CircleDetailAct2 activity;
	
	CircleDetailFollowResponseListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("关注成功");
		activity.loadCircleDetail();
	}
	
}
