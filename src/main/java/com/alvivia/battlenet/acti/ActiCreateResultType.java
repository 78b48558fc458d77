/*
 * Gson type token that keeps the generic type SimpleResult<HashMap<String, String>> available at
 * runtime despite type erasure.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ActiCreateResultType extends TypeToken<SimpleResult<HashMap<String, String>>>{

    final ActiCreateAct activity;

    ActiCreateResultType(ActiCreateAct activity){
        this.activity = activity;
    }

}
