/*
 * On a successful session token request, it turns push on, opens the main screen with
 * GET_SESSION_TOKEN_SUCCESS set, finishes the index screen and dismisses the loading dialog.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

class SessionTokenSuccessListener implements SessionTokenListener {

    final IndexAct2 activity;

    SessionTokenSuccessListener(IndexAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        PushManager.getInstance().turnOnPush(activity);
        // Logs whether push reports itself as on right after the request.
        Logger.info("IndexAct2","PushManager,turnOnPush---"+PushManager.getInstance().isPushTurnedOn(activity));
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true);
        activity.startActivity(intent);
        activity.finish();
        DialogUtils.dismissLoading();
    }

}
