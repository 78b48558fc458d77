/*
 * Click listener that ignores the clicked view and calls openReviews on the LessonDetailAct_ it
 * holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class LessonDetailSecondClickListener implements View.OnClickListener {
    final LessonDetailAct_ activity;

    LessonDetailSecondClickListener(LessonDetailAct_ activity){
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openReviews();
    }
}
