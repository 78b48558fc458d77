/*
 * Generic success listener on the detail screen: shows a success toast, then reloads the activity
 * info and participants.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class OperationSuccessListener implements Response.Listener<HashMap<String, String>> {
    final ActiDetailAct2 activity;

    OperationSuccessListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast("操作成功");
        // The reload uses activity.activityId as it stands when the response arrives.
        activity.loadActivityInfo(activity.activityId);
        activity.loadParticipants();
    }
}
