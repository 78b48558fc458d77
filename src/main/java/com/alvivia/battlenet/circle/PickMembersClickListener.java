/*
 * Click handler that calls pickMembers on the lesson setting screen for every click, ignoring
 * which view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class PickMembersClickListener implements View.OnClickListener {

    final CircleCoachLessonSettingAct_ activity;

    PickMembersClickListener(CircleCoachLessonSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickMembers();
    }
}
