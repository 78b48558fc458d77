/*
 * Click listener whose only action is to call openCourtPicker on the settings activity; the
 * clicked view is ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingBackClickListener implements View.OnClickListener {
    final CircleDetailSettingAct_ activity;

    CircleDetailSettingBackClickListener(CircleDetailSettingAct_ circleDetailSettingAct) {
        this.activity = circleDetailSettingAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.openCourtPicker();
    }
}
