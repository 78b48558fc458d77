/*
 * Click listener that calls shareInviteCode on ActiInviteAct_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class InviteTwoClickListener implements View.OnClickListener {
    final ActiInviteAct_ inviteAct;

    InviteTwoClickListener(ActiInviteAct_ activity) {
        this.inviteAct = activity;
    }

    @Override
    public void onClick(View view) {
        inviteAct.shareInviteCode();
    }
}
