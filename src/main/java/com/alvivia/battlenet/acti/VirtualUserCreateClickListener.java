/*
 * Click listener that ignores the clicked view and calls submitVirtualUser on the
 * CreateVirtualUserAct it holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class VirtualUserCreateClickListener implements View.OnClickListener {
    final CreateVirtualUserAct activity;

    VirtualUserCreateClickListener(CreateVirtualUserAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitVirtualUser();
    }
}
