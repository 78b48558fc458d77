/*
 * Sends a click on its view to the activity's onWeekArrowClick and passes the view along, so the
 * activity can tell which view was tapped.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachSettingViewClickListener implements View.OnClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onClick(View view) {
        activity.onWeekArrowClick(view);
    }

    CoachSettingViewClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
