package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class InviteCodeLoadListener implements Response.Listener<String> {

    final ActiInviteAct inviteAct;

    InviteCodeLoadListener(ActiInviteAct activity) {
        this.inviteAct = activity;
    }

    @Override
    public void onResponse(String response) {
        // The code is kept in inviteCode as well as in the view.
        inviteAct.inviteCode = response;
        inviteAct.inviteCodeView.setText(response);
        DialogUtils.dismissLoading();
    }

}
