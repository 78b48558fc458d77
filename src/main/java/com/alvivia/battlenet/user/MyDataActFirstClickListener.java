/*
 * Click handler on the user's data screen that calls MyDataAct_.openPartnerData. The clicked view
 * is unused.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataActFirstClickListener implements View.OnClickListener {

    final MyDataAct_ activity;

    MyDataActFirstClickListener(MyDataAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPartnerData();
    }

}
