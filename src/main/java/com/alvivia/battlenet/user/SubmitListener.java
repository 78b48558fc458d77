/*
 * Forwards every click to the level screen's submitLevel, whichever view was clicked.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class SubmitListener implements View.OnClickListener {

    final LevelPickAct_ activity;

    SubmitListener(LevelPickAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLevel();
    }

}
