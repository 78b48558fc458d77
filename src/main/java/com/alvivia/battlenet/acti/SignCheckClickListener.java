package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Forwards the check-all click to the activity's toggleSelectAll method.
 */
class SignCheckClickListener implements View.OnClickListener{
    final ActiSignCheckAct_ activity;

    SignCheckClickListener(ActiSignCheckAct_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSelectAll();
    }
}
