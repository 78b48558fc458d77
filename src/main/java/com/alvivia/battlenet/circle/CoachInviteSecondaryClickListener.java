/*
 * Calls the invite activity's openInviteTennis whenever its view is clicked, adding no handling of
 * its own.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachInviteSecondaryClickListener implements View.OnClickListener {
    final CircleCreateCoachInviteAct_ activity;

    CoachInviteSecondaryClickListener(CircleCreateCoachInviteAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openInviteTennis();
    }
}
