/*
 * Success callback for a join-request reply: the response body is never read; it dismisses the
 * loading dialog and shows a short toast.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleJoinReplyListener implements Response.Listener<Object> {

    final MainActivity activity;

    CircleJoinReplyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("已处理");
    }

}
