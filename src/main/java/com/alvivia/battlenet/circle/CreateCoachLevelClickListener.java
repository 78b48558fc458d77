/*
 * Opens the level editor through the coach creation activity's openLevelEditor whenever its view
 * is clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateCoachLevelClickListener implements View.OnClickListener {
    final CircleCreateCoachAct_ activity;

    CreateCoachLevelClickListener(CircleCreateCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLevelEditor();
    }
}
