/*
 * ApiRequest that sends a join request's id; the HTTP method, url and success listener all come
 * from the caller.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Approves or rejects a circle join request: request_id plus the user parameters.
 */
class CircleJoinReplyRequest extends ApiRequest<Object> {

    final MainActivity activity;
    final String requestId;

    CircleJoinReplyRequest(MainActivity activity, int method, String url, Response.Listener<Object> listener, String requestId) {
        super(method, url, listener);
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    protected Map<String, String> getParams() {
        // A fresh map on each call; UrlHelper.addUserParams then adds the user's parameters, and
        // its return value is what the request sends.
        Map<String, String> params = new HashMap<String, String>();
        params.put("request_id", requestId);
        return UrlHelper.addUserParams(params);
    }

}
