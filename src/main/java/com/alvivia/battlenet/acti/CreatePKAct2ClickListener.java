/*
 * Click listener that passes each click, with the clicked view, to onSlotClicked on the
 * CreatePKAct2_ it was built with.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CreatePKAct2ClickListener implements View.OnClickListener {
    final CreatePKAct2_ activity;

    CreatePKAct2ClickListener(CreatePKAct2_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSlotClicked(v);
    }
}
