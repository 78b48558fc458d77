/*
 * Fills LessonReviewlAct's review text and rating bar from a loaded review. Each is set only when
 * its key is present, and a null result changes nothing.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;

import java.util.HashMap;

class LessonReviewLoadListener implements Response.Listener<HashMap<String, String>> {

    final LessonReviewlAct activity;

    LessonReviewLoadListener(LessonReviewlAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        if(result != null) {
            if(result.containsKey("remark")) {
                activity.reviewText.setText(result.get("remark"));
            }

            if(result.containsKey("grade")){
                // grade is parsed as a float, so "4.5" gives a rating of 4.5; a non-numeric grade
                // throws NumberFormatException.
                activity.ratingBar.setRating(Float.valueOf(result.get("grade")));
            }

        }
    }
}
