/*
 * After a successful save, shows a toast, sets RESULT_OK with an Intent that has no extras, and
 * finishes the settings screen.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleSettingSaveResponseListener implements Listener<Object> {
	final CircleDetailSettingAct activity;
	
	CircleSettingSaveResponseListener(CircleDetailSettingAct act){
		activity = act;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("修改成功");
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
