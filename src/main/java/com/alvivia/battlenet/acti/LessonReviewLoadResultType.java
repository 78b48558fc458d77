/*
 * Gson type token that keeps SimpleResult<HashMap<String, String>> at runtime for the loaded
 * review response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class LessonReviewLoadResultType extends TypeToken<SimpleResult<HashMap<String, String>>>{

    final LessonReviewlAct activity;

    LessonReviewLoadResultType(LessonReviewlAct activity){
        this.activity = activity;
    }
}
