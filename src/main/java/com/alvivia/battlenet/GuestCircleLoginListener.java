/*
 * Click handler that forwards a tap to GuestJoinCircleAct_.goLogin, so a view of the guest circle
 * screen starts the login step.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestCircleLoginListener implements View.OnClickListener {

    final GuestJoinCircleAct_ activity;

    GuestCircleLoginListener(GuestJoinCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goLogin();
    }

}
