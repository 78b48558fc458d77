/*
 * On a successful invite response it closes the loading dialog opened by sendInvite and tells the
 * user the invitation went out; the response body is not read.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class InviteSuccessListener implements Response.Listener<Object> {
    final InviteTennisAct activity;

    InviteSuccessListener(InviteTennisAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("你的邀请已经成功发出");
    }
}
