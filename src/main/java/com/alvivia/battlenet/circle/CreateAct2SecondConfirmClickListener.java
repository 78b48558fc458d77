/*
 * Opens the home court list through the second creation activity's openCourtList, the same call
 * the other confirm listener makes.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateAct2SecondConfirmClickListener implements View.OnClickListener {
    final CircleCreateAct2_ activity;

    CreateAct2SecondConfirmClickListener(CircleCreateAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCourtList();
    }
}
