/*
 * Opens the home court list by calling the base info activity's openCourtList whenever its view is
 * clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachBaseClickListener implements View.OnClickListener {
    final CircleCreateCoachBaseAct_ activity;

    CoachBaseClickListener(CircleCreateCoachBaseAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCourtList();
    }
}
