/*
 * Opens the lesson detail screen for the one lesson this listener was created with.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;

class LessonDetailClickListener implements View.OnClickListener {

    final CircleCoachDetailAct activity;

    final LessonDetailInfo info;

    LessonDetailClickListener(CircleCoachDetailAct activity, LessonDetailInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LessonDetailAct_.class);
        // The id comes from the info captured at construction, so each lesson row needs its own
        // listener.
        intent.putExtra("LESSON_ID", info.getLesson_id());
        activity.startActivity(intent);
    }
}
