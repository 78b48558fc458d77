/*
 * Volley success handler for the invite-code circle lookup: it closes the loading dialog, stores
 * the returned circle on GuestJoinCircleAct and asks the activity to bind it.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Shows the circle fetched by invite code.
 */
class CircleLoadResponseListener implements Response.Listener<CircleInfo> {

    final GuestJoinCircleAct activity;

    CircleLoadResponseListener(GuestJoinCircleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CircleInfo response) {
        DialogUtils.dismissLoading();
        activity.circleInfo = response;
        activity.bindCircleInfo();
    }

}
