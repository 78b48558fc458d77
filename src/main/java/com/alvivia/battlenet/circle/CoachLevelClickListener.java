/*
 * Passes the clicked view to the level activity's toggleOption, which receives the view to tell
 * the options apart.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachLevelClickListener implements View.OnClickListener {
    final CircleCreateCoachLevelAct_ activity;

    CoachLevelClickListener(CircleCreateCoachLevelAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleOption(view);
    }
}
