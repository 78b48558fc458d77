/*
 * After the roll-call submission succeeds it shows a confirmation toast, returns RESULT_OK with an
 * empty intent to the caller and closes ActiSignCheckAct, without reading the response body.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.utils.DialogUtils;

class SignCheckSuccessCallback implements com.android.volley.Response.Listener<Object>{
    final ActiSignCheckAct activity;

    SignCheckSuccessCallback(ActiSignCheckAct act){
        this.activity = act;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("点名签到成功");
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
