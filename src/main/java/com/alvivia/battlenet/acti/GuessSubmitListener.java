/*
 * Handles a successful guess submission by showing a success toast and posting SCORE_SUCCESS with
 * no payload on EventBus. It then returns RESULT_OK with an empty intent and closes
 * GetMatchGuessInfo.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

class GuessSubmitListener implements Response.Listener<Object>{

    final GetMatchGuessInfo activity;

    GuessSubmitListener(GetMatchGuessInfo activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        DialogUtils.showToast("提交成功");
        Intent resultIntent = new Intent();
        EventBus.post("SCORE_SUCCESS", (Object) null);
        // setResult must come before finish, or the caller does not receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

}
