/*
 * Click listener that calls shareInvite on the invite activity, whichever view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleInviteFirstClickListener implements View.OnClickListener {
    final CircleInviteAct_ activity;

    CircleInviteFirstClickListener(CircleInviteAct_ circleInviteAct_) {
        this.activity = circleInviteAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareInvite();
    }
}
