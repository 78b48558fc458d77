/*
 * Volley request that saves an activity's costs as form parameters: the total and detail strings
 * given at construction, the activity id from the screen's detail, and the user's params added by
 * UrlHelper.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiCreateRuleMoneyRequest extends ApiRequest<Object> {
    final String costDetail;
    final ActiCreateRuleMoneyAct activity;
    final String totalCost;

    ActiCreateRuleMoneyRequest(ActiCreateRuleMoneyAct activity, int method, String url, Response.Listener<Object> r, String totalCost, String costDetail) {
        super(method, url, r);
        this.activity = activity;
        this.totalCost = totalCost;
        this.costDetail = costDetail;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // The id is read when Volley builds the body, not at construction, so the screen's detail
        // must be set by then.
        params.put("activity_id", activity.detail.getActivity_id());
        params.put("total_cost", totalCost);
        params.put("cost_detail", costDetail);
        return UrlHelper.addUserParams(params);
    }
}
