/*
 * Volley listener for the circle list request, writing into the same circles list that
 * CircleListAdapter reads.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

/**
 * Replaces the shown circles with the response and refreshes the list.
 */
class CircleListResultCallback implements Response.Listener<SimpleListResult<CircleInfo>> {
    final CircleListAct activity;

    CircleListResultCallback(CircleListAct circleListAct) {
        this.activity = circleListAct;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> simpleListResult) {
        // Clearing first means the response replaces the list; an empty result leaves it empty.
        this.activity.circles.clear();
        this.activity.circles.addAll(simpleListResult.getResult());
        this.activity.adapter.notifyDataSetChanged();
        // The loading dialog is dismissed only after the adapter has been notified.
        DialogUtils.dismissLoading();
    }
}
