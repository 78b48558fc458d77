package com.alvivia.battlenet.base;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

class AddOtherMemberSuccessListener implements Response.Listener<Object> {
    final AddOhterMemberAct activity;

    AddOtherMemberSuccessListener(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }

    /**
     * Reports success, posts a circle detail refresh as AddMemberSuccessListener does, and closes
     * with -1 (RESULT_OK), so the caller can react.
     */
    @Override
    public void onResponse(Object result) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("添加成功");
        if (!TextUtils.isEmpty(this.activity.circleId)) {
            EventBus.post("CIRCLE_DETAIL_REFRESH", (Object) null);
        }
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
