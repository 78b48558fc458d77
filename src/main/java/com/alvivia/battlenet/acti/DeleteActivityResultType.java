/*
 * Gson type token for a SimpleResult of a String map, used to parse the delete-activity response
 * started by DeleteActivityClickListener.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class DeleteActivityResultType extends
        TypeToken<SimpleResult<HashMap<String, String>>> {
    final DeleteActivityClickListener owner;

    DeleteActivityResultType(DeleteActivityClickListener owner) {
        super();
        this.owner = owner;
    }
}
