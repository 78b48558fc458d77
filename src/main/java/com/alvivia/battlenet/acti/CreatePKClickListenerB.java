package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the tapped slot view to onSlotClicked, shared by all four slots.
 */
class CreatePKClickListenerB implements View.OnClickListener{
    final CreatePKAct2_ activity;

    CreatePKClickListenerB(CreatePKAct2_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.onSlotClicked(view);
    }
}
