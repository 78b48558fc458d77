/*
 * Success listener for the cost save. It confirms with a toast, hands the screen's detail back to
 * the caller under ACTI_DETAIL with RESULT_OK, and closes the screen. The response body is
 * ignored.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateRuleMoneySaveCallback implements Response.Listener<Object> {
    final ActiCreateRuleMoneyAct activity;

    ActiCreateRuleMoneySaveCallback(ActiCreateRuleMoneyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("费用修改成功");
        Intent data = new Intent();
        data.putExtra("ACTI_DETAIL", activity.detail);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
