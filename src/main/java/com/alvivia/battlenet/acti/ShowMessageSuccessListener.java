/*
 * Success listener that shows the message given at construction, then reloads the activity info
 * and participants.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ShowMessageSuccessListener implements Response.Listener<HashMap<String, String>> {
    final ActiDetailAct2 activity;
    final String message;

    ShowMessageSuccessListener(ActiDetailAct2 activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast(message);
        // The reload uses activity.activityId as it stands when the response arrives.
        activity.loadActivityInfo(activity.activityId);
        activity.loadParticipants();
    }
}
