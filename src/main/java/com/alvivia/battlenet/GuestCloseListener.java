/*
 * Click handler that forwards a tap to GuestJoinAct_.close, so a view can be wired to the guest
 * join screen's close step.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestCloseListener implements View.OnClickListener {

    final GuestJoinAct_ activity;

    GuestCloseListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }

}
