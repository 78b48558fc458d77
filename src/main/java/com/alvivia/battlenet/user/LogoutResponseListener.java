/*
 * Logout success handler. It hides the loading dialog, overwrites the stored session, then
 * restarts at the index screen in a new task and closes the settings screen.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Forgets the stored session and returns to the index screen.
 */
class LogoutResponseListener implements Response.Listener<Object> {

    final MainSettingAct activity;

    LogoutResponseListener(MainSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.dismissLoading();
        // The stored id and token are overwritten with empty strings, not removed.
        BNApplication.appComponent.userId().put("");
        BNApplication.appComponent.sessionToken().put("");
        Intent intent = new Intent(activity, IndexAct2_.class);
        // Clearing the task drops the settings screen and the earlier screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

}
