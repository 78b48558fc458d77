/*
 * Replaces the activity's circles list with the response results and refreshes the adapter. It
 * leaves circleMap and the loading dialog untouched, and the adapter's member lookups still rely
 * on circleMap holding each listed id.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListResponseListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final InviteTennisAct activity;

    CircleListResponseListener(InviteTennisAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> response) {
        this.activity.circles.clear();
        this.activity.circles.addAll(response.getResult());
        this.activity.adapter.notifyDataSetChanged();
    }
}
