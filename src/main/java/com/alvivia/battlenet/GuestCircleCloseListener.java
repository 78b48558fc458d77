/*
 * Click handler that forwards a tap to GuestJoinCircleAct_.close, so a view can be wired to that
 * screen's close step.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestCircleCloseListener implements View.OnClickListener {

    final GuestJoinCircleAct_ activity;

    GuestCircleCloseListener(GuestJoinCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }

}
