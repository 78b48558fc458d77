/*
 * Forwards a click to the activity's onWeekArrowClick and passes the clicked view, so the activity
 * can tell which view was tapped.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachSettingEighthClickListener implements android.view.View.OnClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onClick(View view) {
        activity.onWeekArrowClick(view);
    }

    CoachSettingEighthClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
