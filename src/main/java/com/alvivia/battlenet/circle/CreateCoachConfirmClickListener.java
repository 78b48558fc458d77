/*
 * Sends the coach circle creation by calling the activity's submitCoach whenever its view is
 * clicked, with nothing checked here.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateCoachConfirmClickListener implements View.OnClickListener {
    final CircleCreateCoachAct activity;

    CreateCoachConfirmClickListener(CircleCreateCoachAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitCoach();
    }
}
