/*
 * Opens the flag picker through the second creation activity's openFlagPicker whenever its view is
 * clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateAct2NextClickListener implements View.OnClickListener {
    final CircleCreateAct2_ activity;

    CreateAct2NextClickListener(CircleCreateAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFlagPicker();
    }
}
