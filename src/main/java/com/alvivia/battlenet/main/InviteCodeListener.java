/*
 * Success handler for an invite-code lookup. It hides the loading dialog first, then passes the
 * returned activity id to MainActivity.openActivityDetail to show that activity.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Opens the activity an invite message points to.
 */
class InviteCodeListener implements Response.Listener<ActiDetailInfo> {

    final MainActivity activity;

    InviteCodeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        DialogUtils.dismissLoading();
        activity.openActivityDetail(response.getActivity_id());
    }

}
