package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class AddOtherMemberSuccessListener implements Response.Listener<Object> {
    final AddOhterMemberAct activity;

    AddOtherMemberSuccessListener(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }

    /**
     * Reports success and closes with -1 (RESULT_OK), so the caller can react.
     */
    @Override
    public void onResponse(Object result) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("添加成功");
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
