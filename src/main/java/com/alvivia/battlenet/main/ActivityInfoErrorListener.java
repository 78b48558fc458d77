package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * The banner for an activity message is just left out.
 */
class ActivityInfoErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    ActivityInfoErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
