/*
 * Login request that reads its form fields from LoginAct's inputs when Volley asks for the
 * parameters, not when the request is built.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * POST user/login with the phone number and the encoded password typed on the login screen.
 */
class LoginRequest extends ApiRequest<HashMap<String, String>> {

    final LoginAct activity;

    LoginRequest(LoginAct activity, int method, String url, Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone_number", activity.usernameInput.getText().toString());
        // The typed password goes through Utils.encodePassword before it is put into the
        // parameters.
        params.put("password", Utils.encodePassword(activity.passwordInput.getText().toString()));
        return params;
    }

}
