/*
 * Handles a reviews list response by handing its result list to setListAndRefreshUI on
 * LessonDetailAct's studentGroup; the wrapper itself is not checked for null.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class LessonReviewsListListener implements Response.Listener<SimpleListResult<HashMap<String, String>>>{

    final LessonDetailAct activity;

    LessonReviewsListListener(LessonDetailAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> result) {

        activity.studentGroup.setListAndRefreshUI(result.getResult());

    }
}
