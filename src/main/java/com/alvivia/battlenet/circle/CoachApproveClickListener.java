/*
 * Passes each click on its view, unchanged, to the approval activity's onPickSourceClick.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachApproveClickListener implements View.OnClickListener {
    final CircleCreateCoachApproveAct_ activity;

    CoachApproveClickListener(CircleCreateCoachApproveAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPickSourceClick(view);
    }
}
