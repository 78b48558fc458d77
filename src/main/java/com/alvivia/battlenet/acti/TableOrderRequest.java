/*
 * Posts a lineup order for a circle activity, sending the activity id, the circle the order
 * belongs to and the order string built by TableOrderSubmitListener.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class TableOrderRequest extends ApiRequest<HashMap<String,String>> {
    final TableOrderSubmitListener owner;
    final String order;

    TableOrderRequest(TableOrderSubmitListener dz, int method, String url, Response.Listener listener, String order){
        super(method, url, listener);
        this.owner = dz;
        this.order = order;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", owner.activity.detail.getActivity_id());
        // The circle depends on who is logged in: if the current user is the admin of the detail's
        // own circle, that circle's id is sent, otherwise the opposite circle's id.
        if (UserSession.getCurrentUser().getUser_id().equals(owner.activity.detail.getCircle_info().getAdmin_id())){
            params.put("circle_id", owner.activity.detail.getCircle_id());
        }
        else {
            params.put("circle_id", owner.activity.detail.getOpposite_circle_id());
        }
        // The order string is sent unchanged, in the "a,b;c,d" form the listener builds.
        params.put("order", order);
        return UrlHelper.addUserParams(params);
    }
}
