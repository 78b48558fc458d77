/*
 * Gson type token that keeps SimpleResult<HashMap<String, String>> as the full generic type at
 * runtime for the virtual user response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CreateVirtualUserResultType extends TypeToken<SimpleResult<HashMap<String, String>>>{

    final CreateVirtualUserAct activity;

    CreateVirtualUserResultType(CreateVirtualUserAct activity){
         this.activity = activity;
    }

}
