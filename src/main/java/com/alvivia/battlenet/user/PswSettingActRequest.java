/*
 * Reads both password fields when Volley asks for the params at send time, so the sent values are
 * those on screen then, not when the request was built.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * POST user/modify_password with the old and the new password, both encoded.
 */
class PswSettingActRequest extends ApiRequest<Object> {

    final PswSettingAct activity;

    PswSettingActRequest(PswSettingAct activity, int method, String url, Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("old_password", Utils.encodePassword(activity.oldPasswordView.getValue()));
        params.put("new_password", Utils.encodePassword(activity.newPasswordView.getValue()));
        // addUserParams runs last, so the user fields it adds join the two encoded password
        // entries.
        return UrlHelper.addUserParams(params);
    }

}
