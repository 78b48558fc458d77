package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * The coach circle could not be loaded: the request's own error toast tells it.
 */
class CircleInfoErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    CircleInfoErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
    }

}
