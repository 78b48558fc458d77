/*
 * Gson type token for SimpleListResult<HashMap<String, String>>, the same type
 * LessonReviewsListListener receives, kept whole at runtime.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class LessonReviewsListResultType extends TypeToken<SimpleListResult<HashMap<String, String>>>{

    final LessonDetailAct activity;

    LessonReviewsListResultType(LessonDetailAct activity){
        this.activity = activity;
    }
}
