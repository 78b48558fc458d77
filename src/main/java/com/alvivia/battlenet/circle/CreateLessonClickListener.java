/*
 * Click handler that calls createLesson on the lesson setting screen for each click, ignoring
 * which view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CreateLessonClickListener implements View.OnClickListener {

    final CircleCoachLessonSettingAct_ activity;

    CreateLessonClickListener(CircleCoachLessonSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createLesson();
    }
}
