/*
 * Gson type token for a SimpleResult wrapping a String-to-String HashMap, held by ActiDetailAct2
 * for parsing plain map responses.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ActivityResultType extends
        TypeToken<SimpleResult<HashMap<String, String>>> {
    final ActiDetailAct2 activity;

    ActivityResultType(ActiDetailAct2 activity) {
        super();
        this.activity = activity;
    }
}
