package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * The click only forwards to pickCourt; the view is not passed on.
 */
class LessonSettingFirstClickListener implements View.OnClickListener {

    final CircleCoachLessonSettingAct_ activity;

    LessonSettingFirstClickListener(CircleCoachLessonSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickCourt();
    }
}
