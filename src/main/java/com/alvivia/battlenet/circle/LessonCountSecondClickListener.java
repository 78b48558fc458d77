/*
 * Forwards each click, together with the clicked view, to adjustLessonCount on the lesson setting
 * screen; that view is the only input it passes.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class LessonCountSecondClickListener implements View.OnClickListener {

    final CircleCoachLessonSettingAct_ activity;

    LessonCountSecondClickListener(CircleCoachLessonSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustLessonCount(v);
    }
}
