/*
 * Opens the approval screen through the coach creation activity's openApprove whenever its view is
 * clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateCoachDoneClickListener implements View.OnClickListener {
    final CircleCreateCoachAct_ activity;

    CreateCoachDoneClickListener(CircleCreateCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openApprove();
    }
}
