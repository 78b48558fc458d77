/*
 * Click handler on the user's data screen that calls MyDataAct_.openSettings. The clicked view is
 * unused.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataActSecondClickListener implements View.OnClickListener {

    final MyDataAct_ activity;

    MyDataActSecondClickListener(MyDataAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }

}
