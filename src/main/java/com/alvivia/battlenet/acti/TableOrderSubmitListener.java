/*
 * Turns the players picked on CircleActiTableSettingAct into an order string and posts it with
 * TableOrderRequest. TableOrderSuccessCallback handles success and TableOrderResultToken gives the
 * result type.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class TableOrderSubmitListener implements View.OnClickListener{
    final CircleActiTableSettingAct activity;

    TableOrderSubmitListener(CircleActiTableSettingAct act){
        this.activity = act;
    }
    @Override
    public void onClick(View view) {
        String order = "";
        // Slots are taken in pairs: the two ids of a pair are joined by a comma and each pair ends
        // with a semicolon. A null slot is skipped, but any other slot with no picked member stops
        // the submit with a toast.
        for (int i = 0; i < activity.userViews.size(); i++){
            if (activity.userViews.get(i) != null){
                if (activity.userViews.get(i).getTag() == null){
                    DialogUtils.showToast("请选择参战队员");
                    return;
                }
                if (i > 0 && i % 2 == 1){
                    order += ",";
                }
                // Each slot's tag is read as a map and its member_id is appended.
                order += (String) ((HashMap) activity.userViews.get(i).getTag()).get("member_id");
            }
            if (i > 0 && i % 2 == 1){
                order += ";";
            }
        }
        // Removes the final semicolon. Slots with ids 3, 5, 8 and 2 build "3,5;8,2;", which
        // becomes "3,5;8,2".
        order = order.substring(0, order.length() - 1);
        DialogUtils.showLoading(activity);
        ApiRequest<HashMap<String,String>> request = new TableOrderRequest(this,
                Request.Method.POST, "http://app.example/battlenet/jianghu/activity/set_competition_order", new TableOrderSuccessCallback(this), order);
        request.setResultType(new TableOrderResultToken(this));
        BNApplication.getRequestQueue().add(request);
    }
}
