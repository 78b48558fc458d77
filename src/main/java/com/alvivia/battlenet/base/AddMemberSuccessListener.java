/*
 * Handles a successful invite from AddMemberAct: hides the loading dialog, shows a success toast
 * and closes the screen with RESULT_OK.
 */
package com.alvivia.battlenet.base;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

class AddMemberSuccessListener implements Response.Listener<Object> {
    final AddMemberAct activity;

    AddMemberSuccessListener(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    @Override
    public void onResponse(Object resp) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("添加成功");
        // Only circle invites post CIRCLE_DETAIL_REFRESH; setResult runs before finish so the
        // caller receives the result.
        if (!TextUtils.isEmpty(this.activity.circleId)) {
            EventBus.post("CIRCLE_DETAIL_REFRESH", (Object) null);
        }
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
