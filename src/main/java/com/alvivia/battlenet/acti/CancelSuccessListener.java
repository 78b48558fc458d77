/*
 * Success listener for a cancelled sign-up: shows a success toast and reloads the detail screen's
 * data.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class CancelSuccessListener implements Response.Listener<HashMap<String, String>> {
    final ActiDetailAct2 activity;

    CancelSuccessListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast("取消成功");
        // Both the activity info and the participant list are reloaded, so the screen reflects the
        // cancellation.
        activity.loadActivityInfo(activity.activityId);
        activity.loadParticipants();
    }
}
