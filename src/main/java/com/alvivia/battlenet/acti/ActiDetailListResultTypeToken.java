/*
 * Gson type token that keeps the full generic type, a SimpleListResult of string maps, for parsing
 * member lists.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class ActiDetailListResultTypeToken extends TypeToken<SimpleListResult<HashMap<String, String>>> {
    final ActiDetailAct2 activity;

    ActiDetailListResultTypeToken(ActiDetailAct2 activity) {
        this.activity = activity;
    }
}
