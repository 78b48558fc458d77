/*
 * Opens the money editor through the coach creation activity's openMoneyEditor whenever its view
 * is clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateCoachInviteClickListener implements View.OnClickListener {
    final CircleCreateCoachAct_ activity;

    CreateCoachInviteClickListener(CircleCreateCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMoneyEditor();
    }
}
