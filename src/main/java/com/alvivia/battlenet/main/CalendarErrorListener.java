/*
 * Error callback of the calendar request, working on the same list view as
 * CalendarResponseListener.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Ends the pull-to-refresh or load-more state after a failed calendar load.
 */
class CalendarErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    CalendarErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtils.dismissLoading();
        // Both stop calls run because this listener does not know whether the failed request was a
        // refresh or a load-more.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

}
