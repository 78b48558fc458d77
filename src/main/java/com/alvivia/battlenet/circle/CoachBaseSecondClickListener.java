/*
 * Passes a click on its view to the base info activity's openCourtList, the same call the other
 * court listener makes.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachBaseSecondClickListener implements View.OnClickListener {
    final CircleCreateCoachBaseAct_ activity;

    CoachBaseSecondClickListener(CircleCreateCoachBaseAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCourtList();
    }
}
