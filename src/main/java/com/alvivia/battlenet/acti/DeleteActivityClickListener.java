/*
 * Handles the delete confirmation on ActiDetailAct2. It closes all dialogs, shows a loading
 * indicator and queues a POST built by DeleteActivityRequest. The request reads the activity id
 * through this listener, and DeleteActivitySuccessListener finishes the screen when the call
 * succeeds.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class DeleteActivityClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    DeleteActivityClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 删除
        DialogUtils.dismissAll();
        DialogUtils.showLoading(activity);
        String url = "https://app.backend.example/battlenet/jianghu/activity/delete_activity";
        ApiRequest<HashMap<String, String>> request = new DeleteActivityRequest(this, Request.Method.POST, url,
                new DeleteActivitySuccessListener(this));
        // The token matches the listener's HashMap type inside a SimpleResult.
        request.setResultType(new DeleteActivityResultType(this));
        // Tagging with the screen's class name lets all of that screen's queued requests be
        // cancelled together through the queue's cancelAll.
        request.setTag(ActiDetailAct2.class.getSimpleName());
        BNApplication.getRequestQueue().add(request);
    }
}
