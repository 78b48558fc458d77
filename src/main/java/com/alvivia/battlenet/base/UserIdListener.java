/*
 * Passes the user_id value from a string-map response to AddOhterMemberAct.onUserFound; a missing
 * key passes null.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;

import java.util.HashMap;

class UserIdListener implements Response.Listener<HashMap<String, String>> {
    final AddOhterMemberAct activity;

    UserIdListener(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        this.activity.onUserFound(result.get("user_id"));
    }
}
