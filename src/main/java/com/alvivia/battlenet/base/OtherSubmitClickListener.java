/*
 * Forwards any click to openAddMember on AddOhterMemberAct_, ignoring which view was clicked.
 */
package com.alvivia.battlenet.base;

import android.view.View;

class OtherSubmitClickListener implements View.OnClickListener {
    final AddOhterMemberAct_ activity;

    OtherSubmitClickListener(AddOhterMemberAct_ addOhterMemberAct_) {
        this.activity = addOhterMemberAct_;
    }

    public void onClick(View v) {
        this.activity.openAddMember();
    }
}
