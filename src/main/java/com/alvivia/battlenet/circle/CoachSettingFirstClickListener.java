/*
 * Hands the clicked view to the activity's toggleColumn, so the activity can tell from the view
 * which one was tapped; it holds no state.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachSettingFirstClickListener implements View.OnClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onClick(View view) {
        activity.toggleColumn(view);
    }

    CoachSettingFirstClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
