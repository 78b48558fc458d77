/*
 * Gson type token that captures SimpleListResult of string maps, the same type that
 * CreatePKMemberListCallback receives.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CreatePKMemberListToken extends TypeToken<SimpleListResult< HashMap<String,String>>> {
    final CreatePKAct2 activity;

    CreatePKMemberListToken(CreatePKAct2 act){
        this.activity = act;
    }
}
