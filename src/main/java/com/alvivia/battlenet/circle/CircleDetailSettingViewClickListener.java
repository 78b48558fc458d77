/*
 * Click listener that passes the clicked view to the settings activity's onPermissionClick, the
 * same target as the alt listener.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingViewClickListener implements View.OnClickListener {
    final CircleDetailSettingAct_ activity;

    CircleDetailSettingViewClickListener(CircleDetailSettingAct_ circleDetailSettingAct) {
        this.activity = circleDetailSettingAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.onPermissionClick(view);
    }
}
