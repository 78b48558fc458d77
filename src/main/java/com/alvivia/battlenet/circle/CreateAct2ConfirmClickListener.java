/*
 * Opens the home court list through the second creation activity's openCourtList whenever its view
 * is clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateAct2ConfirmClickListener implements View.OnClickListener {
    final CircleCreateAct2_ activity;

    CreateAct2ConfirmClickListener(CircleCreateAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCourtList();
    }
}
