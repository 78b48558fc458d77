package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * The banner for an unread activity message is just left out.
 */
class ActivityMessageErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    ActivityMessageErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
