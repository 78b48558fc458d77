/*
 * Click listener that ignores the clicked view and calls openComments on the LessonDetailAct_ it
 * holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class LessonDetailFirstClickListener implements View.OnClickListener {
    final LessonDetailAct_ activity;

    LessonDetailFirstClickListener(LessonDetailAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openComments();
    }
}
