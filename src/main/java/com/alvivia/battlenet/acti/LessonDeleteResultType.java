/*
 * Gson type token that keeps SimpleResult<HashMap<String, String>> available at runtime;
 * LessonDeleteClickListener passes it to setResultType.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class LessonDeleteResultType extends TypeToken<SimpleResult<HashMap<String, String>>>{

    final LessonDeleteClickListener parent;

    LessonDeleteResultType(LessonDeleteClickListener parent){
        this.parent = parent;
    }

}
