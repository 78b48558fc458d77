/*
 * Click listener that calls openInviteTennis on the invite activity; the clicked view is not
 * inspected.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleInviteSecondClickListener implements View.OnClickListener {
    final CircleInviteAct_ activity;

    CircleInviteSecondClickListener(CircleInviteAct_ circleInviteAct_) {
        this.activity = circleInviteAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.openInviteTennis();
    }
}
