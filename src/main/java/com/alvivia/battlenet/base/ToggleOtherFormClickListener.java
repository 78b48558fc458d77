package com.alvivia.battlenet.base;

import android.view.View;

class ToggleOtherFormClickListener implements View.OnClickListener {
    final AddOhterMemberAct activity;

    ToggleOtherFormClickListener(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }

    /**
     * One button serves both steps: search first, then register once the nickname field is
     * showing.
     */
    public void onClick(View v) {
        // 8 == View.GONE: the nickname field is only shown once the number turned out to be unregistered
        if (this.activity.nicknameInput.getVisibility() == View.GONE) {
            this.activity.searchUser();
        } else {
            this.activity.registerUser();
        }
    }
}
