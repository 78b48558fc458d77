/*
 * On a successful password change, closes the loading dialog, toasts a confirmation and finishes
 * the screen; the reply body is not read.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class PswSettingActSuccessCallback implements Response.Listener<Object> {

    final PswSettingAct activity;

    PswSettingActSuccessCallback(PswSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast("密码修改成功");
        activity.finish();
    }

}
