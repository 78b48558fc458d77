/*
 * When a virtual user is created, shows a success toast, stores the server's user_id in the
 * activity's virtualUser map under member_id, and then calls returnResult.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class VirtualUserCreateListener implements Response.Listener<HashMap<String, String>>{

    final CreateVirtualUserAct activity;

    VirtualUserCreateListener(CreateVirtualUserAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        DialogUtils.showToast("临时队员创建成功");
        // The server's user_id key is renamed member_id in the map.
        activity.virtualUser.put("member_id", result.get("user_id"));
        activity.returnResult();
    }

}
