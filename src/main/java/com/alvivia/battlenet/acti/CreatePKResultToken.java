/*
 * Gson type token that captures SimpleResult of a string map, the response shape behind
 * CreatePKRequest's HashMap result.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CreatePKResultToken extends TypeToken<SimpleResult<HashMap<String,String>>> {
    final CreatePKAct2 activity;

    CreatePKResultToken(CreatePKAct2 act){
        this.activity = act;
    }
}
