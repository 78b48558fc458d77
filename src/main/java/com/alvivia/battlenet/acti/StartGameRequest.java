/*
 * Request that starts a game. Its form holds the activity id passed to the constructor and the
 * user parameters.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class StartGameRequest extends ApiRequest<Object> {
    final ActiDetailAct2 activity;
    final String activityId;

    StartGameRequest(ActiDetailAct2 activity, int method, String url,
                     Response.Listener<Object> listener, String activityId) {
        super(method, url, listener);
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The id comes from the constructor, not activity.detail, so detail need not be set when
        // the parameters are built.
        params.put("activity_id", activityId);
        // The map returned here replaces params and is the one sent.
        params = UrlHelper.addUserParams(params);
        return params;
    }

}
