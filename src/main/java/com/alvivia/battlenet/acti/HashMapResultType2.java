/*
 * A second Gson type token of the same SimpleResult map type, also held by ActiDetailAct2.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class HashMapResultType2 extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final ActiDetailAct2 activity;

    HashMapResultType2(ActiDetailAct2 activity) {
        super();
        this.activity = activity;
    }
}
