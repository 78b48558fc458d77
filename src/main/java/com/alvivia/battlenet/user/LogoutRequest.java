/*
 * Logout request whose fields come only from UrlHelper.addUserParams. The parameters are built
 * into a fresh map each time Volley asks for them.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST user/logout for the stored user and session token.
 */
class LogoutRequest extends ApiRequest<Object> {

    final MainSettingAct activity;

    LogoutRequest(MainSettingAct activity, int method, String url, Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        return UrlHelper.addUserParams(new HashMap<String, String>());
    }

}
