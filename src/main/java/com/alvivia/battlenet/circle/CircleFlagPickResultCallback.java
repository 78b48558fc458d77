/*
 * Receives an image pick result. When the result carries both an object name and a URL, it returns
 * them to CirclFlagPickAct's caller as extras and closes that screen.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.utils.ResultCallback;

import java.util.HashMap;

class CircleFlagPickResultCallback implements ResultCallback {
	final CirclFlagPickAct activity;
	
	CircleFlagPickResultCallback(CirclFlagPickAct act){
		activity = act;
	}
	
	@Override
	public void onResult(HashMap<String, String> result) {
		// Runs first, so the loading dialog closes even when the result is null or incomplete and
		// the screen stays open.
		DialogUtils.dismissLoading();
		if (result != null && result.containsKey("image_obj_name") && result.containsKey("image_url")) {
			Logger.log("CirclFlagPickAct", result.get("image_url"));
			Intent intent = new Intent();
			intent.putExtra("CIRCLE_IMG_URL", result.get("image_url"));
			intent.putExtra("CIRCLE_IMG_OBJ_NAME", result.get("image_obj_name"));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
