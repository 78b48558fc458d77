/*
 * Click handler on the user's data screen that calls MyDataAct_.openPkList. The clicked view is
 * unused.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataActThirdClickListener implements View.OnClickListener {

    final MyDataAct_ activity;

    MyDataActThirdClickListener(MyDataAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPkList();
    }

}
