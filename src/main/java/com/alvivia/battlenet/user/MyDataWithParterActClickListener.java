/*
 * Forwards every click to the partner-data screen's pickPartner, whichever view was clicked.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataWithParterActClickListener implements View.OnClickListener {

    final MyDataWithParterAct_ activity;

    MyDataWithParterActClickListener(MyDataWithParterAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPartner();
    }

}
