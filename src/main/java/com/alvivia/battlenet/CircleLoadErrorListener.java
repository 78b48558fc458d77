/*
 * Volley error handler for the invite-code circle lookup in GuestJoinCircleAct: it only closes the
 * loading dialog and leaves the screen's circle as it was.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleLoadErrorListener implements Response.ErrorListener {

    final GuestJoinCircleAct activity;

    CircleLoadErrorListener(GuestJoinCircleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
