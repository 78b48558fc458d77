/*
 * Replaces AddMemberAct's circle list with the response and redraws the adapter, leaving circleMap
 * and the loading dialog untouched, so each group's members still come from the map filled
 * earlier.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleRefreshListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final AddMemberAct activity;

    CircleRefreshListener(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> result) {
        this.activity.circles.clear();
        this.activity.circles.addAll(result.getResult());
        this.activity.adapter.notifyDataSetChanged();
    }
}
