/*
 * Forwards every click to the login screen's togglePasswordVisibility, whichever view was clicked.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class PasswordToggleListener implements View.OnClickListener {

    final LoginAct_ activity;

    PasswordToggleListener(LoginAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }

}
