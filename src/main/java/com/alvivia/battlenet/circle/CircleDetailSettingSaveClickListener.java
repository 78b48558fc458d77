/*
 * Click listener that calls openCourtPicker on the settings activity, the same action as the back
 * listener; the view is not used.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingSaveClickListener implements View.OnClickListener {
    final CircleDetailSettingAct_ activity;

    CircleDetailSettingSaveClickListener(CircleDetailSettingAct_ circleDetailSettingAct) {
        this.activity = circleDetailSettingAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.openCourtPicker();
    }
}
