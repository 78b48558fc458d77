package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Forwards to the same slot handler as CreatePKAct2ClickListener, with the clicked view.
 */
class CreatePKAct2SecondClickListener implements View.OnClickListener {
    final CreatePKAct2_ activity;

    CreatePKAct2SecondClickListener(CreatePKAct2_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSlotClicked(v);
    }
}
