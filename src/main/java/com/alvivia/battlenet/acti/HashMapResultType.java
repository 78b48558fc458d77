/*
 * Gson type token for a SimpleResult of a String map, held by ActiDetailAct2 for parsing map
 * responses.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class HashMapResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final ActiDetailAct2 activity;

    HashMapResultType(ActiDetailAct2 activity) {
        super();
        this.activity = activity;
    }
}
