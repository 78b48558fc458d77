/*
 * Request for ActiCreateAct that asks the server for one activity's details by sending its id plus
 * the standard user parameters.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiDetailRequest extends ApiRequest<Object> {
    final ActiCreateAct activity;
    final String activityId;

    ActiDetailRequest(ActiCreateAct act, int method, String url, Response.Listener listener, String aid) {
        super(method, url, listener);
        this.activity = act;
        this.activityId = aid;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // activityId comes from the constructor unchanged, and the map returned by
        // UrlHelper.addUserParams is what gets sent.
        params.put("activity_id", activityId);
        return UrlHelper.addUserParams(params);
    }
}
