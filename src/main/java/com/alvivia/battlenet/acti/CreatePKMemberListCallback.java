/*
 * Receives the member list for CreatePKAct2, rebuilds pickList from it and closes the loading
 * dialog.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CreatePKMemberListCallback implements com.android.volley.Response.Listener<SimpleListResult<HashMap<String,String>>> {
    final CreatePKAct2 activity;

    CreatePKMemberListCallback(CreatePKAct2 act){
        this.activity = act;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> res) {
        // Clearing first makes each response replace the list instead of adding to it.
        activity.pickList.clear();
        for (HashMap<String, String> p : res.getResult()) {
            // Only members whose signed_in is "1" are kept, so a member with "0" is dropped.
            if (p.get("signed_in").equals("1")) {
                activity.pickList.add(p);
            }
        }
        // addVirtualPlayer runs after the filter.
        activity.addVirtualPlayer();
        DialogUtils.dismissLoading();
    }
}
