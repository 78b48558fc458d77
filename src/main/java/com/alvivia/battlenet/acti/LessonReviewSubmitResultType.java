/*
 * Gson type token that keeps SimpleResult<HashMap<String, String>> at runtime for the review
 * submit response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class LessonReviewSubmitResultType extends TypeToken<SimpleResult<HashMap<String, String>>>{

    final LessonReviewlAct activity;

    LessonReviewSubmitResultType(LessonReviewlAct activity){
        this.activity = activity;
    }
}
