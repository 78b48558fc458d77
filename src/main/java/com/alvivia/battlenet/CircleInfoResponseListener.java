/*
 * Handles a successful circle lookup by invite code by opening the guest circle join screen with
 * the typed code and the parsed circle info.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;

class CircleInfoResponseListener implements Response.Listener<CircleInfo> {

    final IndexAct2 activity;
    final String inviteCode;

    CircleInfoResponseListener(IndexAct2 activity, String inviteCode) {
        this.activity = activity;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onResponse(CircleInfo response) {
        Intent intent = new Intent(activity, GuestJoinCircleAct_.class);
        // These keys are the ones GuestJoinCircleAct_ reads back into inviteCode and circleInfo.
        intent.putExtra("CIRCLE_CODE", inviteCode);
        intent.putExtra("CIRCLE_INFO", response);
        activity.startActivity(intent);
    }

}
