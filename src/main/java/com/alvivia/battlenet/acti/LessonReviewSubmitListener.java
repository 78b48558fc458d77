/*
 * After a review is saved, shows a success toast and opens ReviewListAct_ for the same lesson
 * through the LESSON_ID extra. It then finishes the review screen so it is not left on the back
 * stack.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.ReviewListAct_;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class LessonReviewSubmitListener implements Response.Listener<HashMap<String, String>> {

    final LessonReviewlAct activity;

    LessonReviewSubmitListener(LessonReviewlAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        DialogUtils.showToast("评分成功");
        Intent intent = new Intent(activity, ReviewListAct_.class);
        intent.putExtra("LESSON_ID", activity.lessonId);
        activity.startActivity(intent);
        activity.finish();
    }

}
