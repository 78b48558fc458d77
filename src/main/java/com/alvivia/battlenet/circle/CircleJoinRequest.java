/*
 * Request that sends a join application for a circle: getParams puts circle_id, adds message when
 * it has text, and returns the result of UrlHelper.addUserParams on that map.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleJoinRequest extends ApiRequest<Object> {
    final CircleJoinCircleAct activity;
    final String circleId;
    final String message;

    CircleJoinRequest(CircleJoinCircleAct circleJoinCircleAct, int method, String url, Response.Listener listener, String circleId, String message) {
        super(method, url, listener);
        this.activity = circleJoinCircleAct;
        this.circleId = circleId;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("circle_id", this.circleId);
        // A null or empty message is left out of the parameters rather than sent as an empty
        // value, while circle_id is put even when null.
        if (!TextUtils.isEmpty(this.message)) {
            hashMap.put("message", this.message);
        }
        return UrlHelper.addUserParams(hashMap);
    }
}
