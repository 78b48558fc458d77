/*
 * Forwards a click on its bound view to the activity's confirmSelection, ignoring which view was
 * clicked; it keeps no state.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachSettingBottomClickListener implements View.OnClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onClick(View view) {
        activity.confirmSelection();
    }

    CoachSettingBottomClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
