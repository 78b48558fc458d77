/*
 * Login failure handler that only hides the loading dialog. The login screen stays open, and
 * nothing else is reported here.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

class LoginErrorListener implements Response.ErrorListener {

    final LoginAct activity;

    LoginErrorListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
