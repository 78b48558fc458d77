package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * No activity for the invite code: the request's own error toast tells it.
 */
class InviteCodeErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    InviteCodeErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
