/*
 * TypeToken subclass capturing SimpleResult<HashMap<String, String>> so Gson can rebuild that
 * generic type for AddOhterMemberAct.
 */
package com.alvivia.battlenet.base;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class InviteResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final AddOhterMemberAct activity;

    InviteResultType(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }
}
