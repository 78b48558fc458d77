/*
 * Login-button click handler that opens the login screen through the activity's goLogin.
 */
package com.alvivia.battlenet;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final IndexAct2_ activity;

    LoginClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goLogin();
    }

}
