/*
 * On a successful match creation it ignores the response body, returns RESULT_OK with an empty
 * intent to CreatePKAct2's caller and finishes that activity.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

class CreatePKSuccessCallback implements com.android.volley.Response.Listener<HashMap<String,String>> {
    final CreatePKAct2 activity;

    CreatePKSuccessCallback(CreatePKAct2 act){
        this.activity = act;
    }

    @Override
    public void onResponse(HashMap<String, String> resp) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
