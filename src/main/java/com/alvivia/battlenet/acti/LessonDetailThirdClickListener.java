/*
 * Click listener that ignores the clicked view and calls confirmDelete on the LessonDetailAct_ it
 * holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class LessonDetailThirdClickListener implements View.OnClickListener {
    final LessonDetailAct_ activity;

    LessonDetailThirdClickListener(LessonDetailAct_ activity){
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
