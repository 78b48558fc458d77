/*
 * Request that submits the roll-call result: the activity's id and a member-list string given at
 * construction, plus the standard user fields.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class SignCheckRequest extends ApiRequest<Object>{
    final ActiSignCheckAct activity;
    final String userList;

    SignCheckRequest(ActiSignCheckAct act, int method, String url, Response.Listener listener, String tus){
        super(method, url, listener);
        this.activity = act;
        this.userList = tus;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activity.activityId);
        // userList is sent exactly as given; nothing here splits or checks it.
        params.put("user_list", userList);
        return UrlHelper.addUserParams(params);
    }
}
