/*
 * Back button handler that asks LevelPickAct_ to close the page through finishPage.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class BackListener implements View.OnClickListener {

    final LevelPickAct_ activity;

    BackListener(LevelPickAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPage();
    }

}
