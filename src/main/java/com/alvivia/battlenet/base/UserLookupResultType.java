/*
 * TypeToken subclass capturing SimpleResult<HashMap<String, String>> so Gson can rebuild that
 * generic type, the same type UserLookupResultListener receives.
 */
package com.alvivia.battlenet.base;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class UserLookupResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final AddOhterMemberAct activity;

    UserLookupResultType(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }
}
