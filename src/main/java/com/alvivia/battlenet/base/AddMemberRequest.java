/*
 * Builds the form parameters for the member-invite call made from AddMemberAct, reading the
 * activity's ids when the params are built rather than when the request is created.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class AddMemberRequest extends ApiRequest<Object> {
    final AddMemberAct activity;
    final String inviteeList;

    AddMemberRequest(AddMemberAct addMemberAct, int method, String url, Response.Listener<Object> listener, String inviteeList) {
        super(method, url, listener);
        this.activity = addMemberAct;
        this.inviteeList = inviteeList;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // activityId and circleId are checked separately, so when both are set the map carries
        // both pairs; when neither is set only the user params are added.
        if (!TextUtils.isEmpty(this.activity.activityId)) {
            params.put("activity_id", this.activity.activityId);
            params.put("user_list", this.inviteeList);
        }
        if (!TextUtils.isEmpty(this.activity.circleId)) {
            params.put("circle_id", this.activity.circleId);
            params.put("invitee_list", this.inviteeList);
        }
        return UrlHelper.addUserParams(params);
    }
}
