/*
 * Gson type token that captures SimpleResult of a string map, the result type
 * TableOrderSubmitListener sets on its TableOrderRequest.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class TableOrderResultToken extends TypeToken<SimpleResult<HashMap<String,String>>> {
    final TableOrderSubmitListener owner;

    TableOrderResultToken(TableOrderSubmitListener dz){
        this.owner = dz;
    }
}
