/*
 * Settings row handler that calls MainSettingAct_.openAbout. The clicked view is not used.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingActThirdClickListener implements View.OnClickListener {

    final MainSettingAct_ activity;

    MainSettingActThirdClickListener(MainSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAbout();
    }

}
