/*
 * Click listener that calls openInviteTennis on ActiInviteAct_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class InviteOneClickListener implements View.OnClickListener {
    final ActiInviteAct_ inviteAct;

    InviteOneClickListener(ActiInviteAct_ activity) {
        this.inviteAct = activity;
    }

    @Override
    public void onClick(View view) {
        inviteAct.openInviteTennis();
    }
}
