/*
 * Passes a click on its view to the approval activity's openCourtList, which is the home court
 * picker this screen offers.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachApproveSaveClickListener implements View.OnClickListener {
    final CircleCreateCoachApproveAct_ activity;

    CoachApproveSaveClickListener(CircleCreateCoachApproveAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCourtList();
    }
}
