/*
 * Click handler that forwards a tap to GuestJoinCircleAct_.submitCode, so the guest circle
 * screen's submit view runs that step.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestCircleSubmitListener implements View.OnClickListener {

    final GuestJoinCircleAct_ activity;

    GuestCircleSubmitListener(GuestJoinCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }

}
