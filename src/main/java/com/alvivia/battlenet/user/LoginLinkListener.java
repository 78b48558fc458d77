/*
 * Click handler that starts a login by calling LoginAct_.submitLogin. The clicked view is unused.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class LoginLinkListener implements View.OnClickListener {

    final LoginAct_ activity;

    LoginLinkListener(LoginAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLogin();
    }

}
