/*
 * Finishes a registration in order: the reply's user id and session token are saved first, then
 * the user is fetched. Only in that fetch's callback is the loading dialog closed and the screen
 * finished.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

/**
 * Stores the returned user_id and session_token, loads the user and opens the main screen (or
 * returns RESULT_OK when started as a plugin).
 */
class RegisterResponseListener implements Response.Listener<HashMap<String, String>> {

    final LevelPickAct activity;

    RegisterResponseListener(LevelPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        BNApplication.appComponent.userId().put(response.get("user_id"));
        BNApplication.appComponent.sessionToken().put(response.get("session_token"));
        // The success flag is not checked, so a failed fetch still closes the dialog and leaves
        // the screen the same way.
        new UserSession().fetchUserInfo(new UserSession.UserSessionListener() {
            @Override
            public void onUserSessionReceived(boolean success) {
                DialogUtils.dismissLoading();
                if (activity.isPlugin) {
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the registration screens from the task, so
                    // back from the main screen cannot return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
        });
    }

}
