/*
 * Passes the clicked view to the level activity's toggleOption, the same handler every level
 * option listener uses.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachLevelFourthClickListener implements View.OnClickListener {
    final CircleCreateCoachLevelAct_ activity;

    CoachLevelFourthClickListener(CircleCreateCoachLevelAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleOption(view);
    }
}
