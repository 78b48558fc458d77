/*
 * Builds the invite parameters for AddOhterMemberAct, sending the activity's circleId with the
 * given invitee list.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class AddOtherMemberRequest extends ApiRequest<Object> {
    final AddOhterMemberAct activity;
    final String inviteeList;

    AddOtherMemberRequest(AddOhterMemberAct addOhterMemberAct, int method, String url, Response.Listener<Object> listener, String inviteeList) {
        super(method, url, listener);
        this.activity = addOhterMemberAct;
        this.inviteeList = inviteeList;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // Unlike AddMemberRequest there is no empty check here, so circle_id is put in the map
        // even when circleId is empty or null.
        params.put("circle_id", this.activity.circleId);
        params.put("invitee_list", this.inviteeList);
        return UrlHelper.addUserParams(params);
    }
}
