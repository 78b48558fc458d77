/*
 * Click listener that ignores the clicked view and calls postReview on the LessonReviewlAct_ it
 * holds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class LessonReviewSubmitClickListener implements View.OnClickListener {
    final LessonReviewlAct_ activity;

    LessonReviewSubmitClickListener(LessonReviewlAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postReview();
    }
}
