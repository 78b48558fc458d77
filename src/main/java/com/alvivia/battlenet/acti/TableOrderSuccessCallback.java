/*
 * After a successful lineup submission it shows a toast, sets RESULT_OK with no result data and
 * finishes CircleActiTableSettingAct, which it reaches through the submit listener.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class TableOrderSuccessCallback implements Response.Listener<HashMap<String,String>> {
    final TableOrderSubmitListener owner;

        TableOrderSuccessCallback(TableOrderSubmitListener dz){
        this.owner = dz;
    }

    @Override
    public void onResponse(final HashMap<String, String> resp) {
        DialogUtils.showToast("排阵成功");
        owner.activity.setResult(Activity.RESULT_OK, null);
        owner.activity.finish();
    }
}
