/*
 * Click listener that passes the clicked view itself to the settings activity's onPermissionClick.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingAltClickListener implements View.OnClickListener {
    final CircleDetailSettingAct_ activity;

    CircleDetailSettingAltClickListener(CircleDetailSettingAct_ circleDetailSettingAct) {
        this.activity = circleDetailSettingAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.onPermissionClick(view);
    }
}
