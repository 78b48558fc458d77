/*
 * Calls the invite activity's shareInviteCode whenever its view is clicked, which starts sharing
 * the invite code.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachInviteClickListener implements View.OnClickListener {
    final CircleCreateCoachInviteAct_ activity;

    CoachInviteClickListener(CircleCreateCoachInviteAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareInviteCode();
    }
}
