/*
 * Click handler that hands every click to openCoachSetting on the coach detail screen, whatever
 * view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachDetailActionClickListener implements View.OnClickListener {

    final CircleCoachDetailAct_ activity;

    CoachDetailActionClickListener(CircleCoachDetailAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCoachSetting();
    }
}
