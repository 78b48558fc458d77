/*
 * Handles a successful activity lookup by invite code. It opens the guest join screen and passes
 * the parsed activity detail together with the code the user typed.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class ActiDetailResponseListener implements Response.Listener<ActiDetailInfo> {

    final IndexAct2 activity;
    final String inviteCode;

    ActiDetailResponseListener(IndexAct2 activity, String inviteCode) {
        this.activity = activity;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        Intent intent = new Intent(activity, GuestJoinAct_.class);
        // These key names must match the ones GuestJoinAct_ reads back into activityInfo and
        // inviteCode.
        intent.putExtra("ACTI_DETAIL", response);
        intent.putExtra("ACTI_CODE", inviteCode);
        activity.startActivity(intent);
    }

}
