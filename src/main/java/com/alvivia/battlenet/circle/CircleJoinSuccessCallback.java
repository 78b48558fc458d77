/*
 * On a successful join response, shows a success toast, sets RESULT_OK with an empty intent for
 * the caller and closes the activity; the response body is ignored.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleJoinSuccessCallback implements Response.Listener<Object> {
    final CircleJoinCircleAct activity;

    CircleJoinSuccessCallback(CircleJoinCircleAct circleJoinCircleAct) {
        this.activity = circleJoinCircleAct;
    }

    @Override
    public void onResponse(Object obj) {
        DialogUtils.showToast("申请成功");
        Intent intent = new Intent();
        // setResult comes before finish so the caller receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
