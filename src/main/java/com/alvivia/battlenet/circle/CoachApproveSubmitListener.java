/*
 * After a successful approval submission, shows a confirmation toast, returns RESULT_OK with no
 * data to the caller and closes the activity.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class CoachApproveSubmitListener implements Response.Listener<Object> {
    final CircleCreateCoachApproveAct activity;

    CoachApproveSubmitListener(CircleCreateCoachApproveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        DialogUtils.showToast("您的认证已提交");
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}
