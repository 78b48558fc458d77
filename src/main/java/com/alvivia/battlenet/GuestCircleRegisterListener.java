/*
 * Click handler that forwards a tap to GuestJoinCircleAct_.goRegister, so a view of the guest
 * circle screen starts registration.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestCircleRegisterListener implements View.OnClickListener {

    final GuestJoinCircleAct_ activity;

    GuestCircleRegisterListener(GuestJoinCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goRegister();
    }

}
