/*
 * Passes each click on its view, unchanged, to the approval activity's onPickSourceClick handler.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachApproveSecondClickListener implements View.OnClickListener {
    final CircleCreateCoachApproveAct_ activity;

    CoachApproveSecondClickListener(CircleCreateCoachApproveAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPickSourceClick(view);
    }
}
