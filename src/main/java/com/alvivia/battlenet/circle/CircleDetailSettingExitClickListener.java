/*
 * Click listener whose only action is to call openLogoPicker on the settings activity; the clicked
 * view is ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingExitClickListener implements View.OnClickListener {
    final CircleDetailSettingAct_ activity;

    CircleDetailSettingExitClickListener(CircleDetailSettingAct_ circleDetailSettingAct) {
        this.activity = circleDetailSettingAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.openLogoPicker();
    }
}
