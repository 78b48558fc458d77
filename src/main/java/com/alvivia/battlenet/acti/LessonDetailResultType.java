/*
 * Gson type token that keeps the full generic type SimpleResult<LessonDetailInfo> available at
 * runtime for the lesson detail response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class LessonDetailResultType extends TypeToken<SimpleResult<LessonDetailInfo>> {

    final LessonDetailAct activity;

    LessonDetailResultType(LessonDetailAct activity){
        this.activity = activity;
    }
}
