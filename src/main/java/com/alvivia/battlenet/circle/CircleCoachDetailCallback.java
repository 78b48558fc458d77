/*
 * Handles a loaded circle detail for the coach screen: stores it on the activity, replaces the
 * member rows, posts message 9 to the activity's handler, then requests the admin's profile.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class CircleCoachDetailCallback implements Response.Listener<CircleDetailInfo> {
    final CircleCoachDetailAct activity;

    CircleCoachDetailCallback(CircleCoachDetailAct circleCoachDetailAct) {
        this.activity = circleCoachDetailAct;
    }

    @Override
    public void onResponse(CircleDetailInfo circleDetailInfo) {
        this.activity.circleDetail = circleDetailInfo;
        // Clearing before addAll makes each response replace the member rows rather than append to
        // them.
        this.activity.dataRows.clear();
        this.activity.dataRows.addAll(circleDetailInfo.getMember_list());
        this.activity.handler.sendEmptyMessage(9);
        this.activity.loadCoachProfile(circleDetailInfo.getCircle_info().getAdmin_id());
    }
}
