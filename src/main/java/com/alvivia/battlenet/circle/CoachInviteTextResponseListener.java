package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Shows the returned text and keeps it as the invite code.
 */
class CoachInviteTextResponseListener implements Response.Listener<String> {
    final CircleCreateCoachInviteAct activity;

    CoachInviteTextResponseListener(CircleCreateCoachInviteAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.detailView.setText(s);
        activity.inviteCode = s;
        DialogUtils.dismissLoading();
    }
}
