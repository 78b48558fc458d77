package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Shows the returned invite code and keeps it on the activity for later use.
 */
class CircleInviteTextCallback implements Response.Listener<String> {
    final CircleInviteAct activity;

    CircleInviteTextCallback(CircleInviteAct circleInviteAct) {
        this.activity = circleInviteAct;
    }

    @Override
    public void onResponse(String str) {
        this.activity.inviteCodeText.setText(str);
        this.activity.inviteCode = str;
        DialogUtils.dismissLoading();
    }
}
