/*
 * Sends a phone number and nickname for AddOhterMemberAct, typed to return a string map. getParams
 * builds the map from only these two fields and returns it directly, without passing it through
 * UrlHelper.addUserParams as the invite requests do.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class InviteByPhoneRequest extends ApiRequest<HashMap<String, String>> {
    final AddOhterMemberAct activity;
    final String nickname;
    final String phoneNumber;

    InviteByPhoneRequest(AddOhterMemberAct addOhterMemberAct, int method, String url, Response.Listener<HashMap<String, String>> listener, String phoneNumber, String nickname) {
        super(method, url, listener);
        this.activity = addOhterMemberAct;
        this.phoneNumber = phoneNumber;
        this.nickname = nickname;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("phone_number", this.phoneNumber);
        params.put("nickname", this.nickname);
        return params;
    }
}
