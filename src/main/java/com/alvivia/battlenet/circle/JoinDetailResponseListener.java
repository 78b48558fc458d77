/*
 * On a successful reply it ignores the response body, shows a fixed toast, hides the message input
 * and reveals the status view on the join screen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class JoinDetailResponseListener implements Response.Listener<Object> {

    final JoinDetailAct joinDetail;

    JoinDetailResponseListener(JoinDetailAct joindetailact) {
        joinDetail = joindetailact;
    }

    @Override
    public void onResponse(Object obj) {
        DialogUtils.showToast("\u7533\u8BF7\u6210\u529F");
        joinDetail.inputEdit.setVisibility(View.GONE);
        joinDetail.statusView.setVisibility(View.VISIBLE);
    }
}
