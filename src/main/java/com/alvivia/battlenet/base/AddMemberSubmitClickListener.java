/*
 * Forwards any click to openAddOtherMember on AddMemberAct_, ignoring which view was clicked.
 */
package com.alvivia.battlenet.base;

import android.view.View;

class AddMemberSubmitClickListener implements View.OnClickListener {
    final AddMemberAct_ activity;

    AddMemberSubmitClickListener(AddMemberAct_ addMemberAct_) {
        this.activity = addMemberAct_;
    }

    public void onClick(View v) {
        this.activity.openAddOtherMember();
    }
}
