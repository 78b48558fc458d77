/*
 * Closes the invite activity when its view is clicked, with no result set and no other cleanup.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachInviteCloseClickListener implements View.OnClickListener {
    final CircleCreateCoachInviteAct activity;

    CoachInviteCloseClickListener(CircleCreateCoachInviteAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
