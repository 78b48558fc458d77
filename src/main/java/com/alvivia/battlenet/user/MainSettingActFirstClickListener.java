/*
 * Settings row handler that calls MainSettingAct_.openPasswordSetting. The clicked view is not
 * used.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingActFirstClickListener implements View.OnClickListener {

    final MainSettingAct_ activity;

    MainSettingActFirstClickListener(MainSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPasswordSetting();
    }

}
