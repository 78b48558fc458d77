/*
 * Passes the clicked view to adjustLessonCount on the lesson setting screen, so the screen can
 * tell which button was pressed.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class LessonCountClickListener implements View.OnClickListener {

    final CircleCoachLessonSettingAct_ activity;

    LessonCountClickListener(CircleCoachLessonSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustLessonCount(v);
    }
}
