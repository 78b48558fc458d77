/*
 * Builds the parameters for creating a virtual user from CreateVirtualUserAct's state when
 * getParams runs. It sends the typed nickname, the current user's id as creator, a fixed local
 * picture name, and an activity id when one is set.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CreateVirtualUserRequest extends ApiRequest<HashMap<String, String>> {

    final CreateVirtualUserAct activity;

    CreateVirtualUserRequest(CreateVirtualUserAct activity,
                             int method, String url, Response.Listener<HashMap<String, String>> result){
        super(method, url, result);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // When actiId is null or empty the activity_id key is absent rather than sent empty.
        if(!TextUtils.isEmpty(activity.actiId)){
            params.put("activity_id", activity.actiId);
        }
        // The nickname is sent as typed, with no trimming or empty check here.
        params.put("nickname", activity.nameInput.getText().toString());
        params.put("creator_id", BNApplication.appComponent.userId().get());
        params.put("local_pic_name", "sys_user_virtual_default");

        return UrlHelper.addUserParams(params);
    }
}
