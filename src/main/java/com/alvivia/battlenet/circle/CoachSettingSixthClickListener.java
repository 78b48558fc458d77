/*
 * Routes each click to the activity's toggleColumn, passing the clicked view so the activity can
 * tell which one was tapped; no state is kept.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachSettingSixthClickListener implements android.view.View.OnClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onClick(View view) {
        activity.toggleColumn(view);
    }

    CoachSettingSixthClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
