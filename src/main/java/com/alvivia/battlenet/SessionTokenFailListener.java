/*
 * When the session token request fails, it dismisses the loading dialog and sends the user to the
 * login screen.
 */
package com.alvivia.battlenet;

import com.alvivia.battlenet.utils.DialogUtils;

class SessionTokenFailListener implements SessionTokenFailListener2 {

    final IndexAct2 activity;

    SessionTokenFailListener(IndexAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        DialogUtils.dismissLoading();
        activity.goLogin();
    }

}
