/*
 * On a failed registration request, only closes the loading dialog; the level screen stays open
 * and the error is not read.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

class RegisterErrorListener implements Response.ErrorListener {

    final LevelPickAct activity;

    RegisterErrorListener(LevelPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
