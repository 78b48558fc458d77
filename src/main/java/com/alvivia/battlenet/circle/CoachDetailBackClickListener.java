/*
 * Click handler that calls openSettings on the coach detail screen for each click, ignoring which
 * view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachDetailBackClickListener implements View.OnClickListener {

    final CircleCoachDetailAct_ activity;

    CoachDetailBackClickListener(CircleCoachDetailAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }
}
