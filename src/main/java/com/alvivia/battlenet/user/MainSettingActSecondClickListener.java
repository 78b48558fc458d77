/*
 * Settings row handler that calls MainSettingAct_.logout directly, with no confirmation step in
 * this listener.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingActSecondClickListener implements View.OnClickListener {

    final MainSettingAct_ activity;

    MainSettingActSecondClickListener(MainSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
    }

}
