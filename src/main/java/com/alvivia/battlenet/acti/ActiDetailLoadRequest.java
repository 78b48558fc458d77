/*
 * Volley request for one activity. Its form parameters are the id given at construction plus the
 * user's params from UrlHelper.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiDetailLoadRequest extends ApiRequest<Object> {
    final String activityId;
    final ActiDetailAct2 activity;

    ActiDetailLoadRequest(ActiDetailAct2 activity, int method, String url, Response.Listener<Object> r, String activityId) {
        super(method, url, r);
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // Volley reads these params only for methods that carry a body, such as POST.
        params.put("activity_id", activityId);
        return UrlHelper.addUserParams(params);
    }
}
