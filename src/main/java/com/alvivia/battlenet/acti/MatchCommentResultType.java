/*
 * Gson type token that keeps SimpleResult<HashMap<String, String>> at runtime for the comment post
 * response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class MatchCommentResultType extends TypeToken<SimpleResult<HashMap<String,String>>> {

    final MatchCommentAct activity;

    MatchCommentResultType(MatchCommentAct activity){
        this.activity = activity;
    }

}
