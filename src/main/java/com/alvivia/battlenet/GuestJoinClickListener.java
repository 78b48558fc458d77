/*
 * Click handler that runs GuestJoinAct_.join when its view is tapped, starting the guest sign-up.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinClickListener implements View.OnClickListener {

    final GuestJoinAct_ activity;

    GuestJoinClickListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.join();
    }

}
