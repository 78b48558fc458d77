/*
 * Starts the approval submission by calling the activity's submit method whenever its view is
 * clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachApproveSubmitClickListener implements View.OnClickListener {
    final CircleCreateCoachApproveAct activity;

    CoachApproveSubmitClickListener(CircleCreateCoachApproveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
