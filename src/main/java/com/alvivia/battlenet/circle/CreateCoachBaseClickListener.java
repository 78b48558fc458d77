/*
 * Opens the base info editor through the coach creation activity's openBaseEditor whenever its
 * view is clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateCoachBaseClickListener implements View.OnClickListener {
    final CircleCreateCoachAct_ activity;

    CreateCoachBaseClickListener(CircleCreateCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBaseEditor();
    }
}
