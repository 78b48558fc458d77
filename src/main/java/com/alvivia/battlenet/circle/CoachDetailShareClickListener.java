/*
 * Click handler that forwards every click to openComments on the coach detail screen, whatever
 * view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachDetailShareClickListener implements View.OnClickListener {

    final CircleCoachDetailAct_ activity;

    CoachDetailShareClickListener(CircleCoachDetailAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openComments();
    }
}
