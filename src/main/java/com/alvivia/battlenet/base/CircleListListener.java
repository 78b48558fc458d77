/*
 * Handles the circle list response for InviteTennisAct: it refills the circles list, indexes each
 * circle by id in circleMap, refreshes the adapter and closes the loading dialog. circleMap is not
 * cleared, so a repeated id replaces its earlier entry.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final InviteTennisAct activity;

    CircleListListener(InviteTennisAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> response) {
        this.activity.circles.clear();
        for (CircleInfo circleInfo : response.getResult()) {
            this.activity.circleMap.put(circleInfo.getCircle_id(), circleInfo);
            this.activity.circles.add(circleInfo);
        }
        this.activity.adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
