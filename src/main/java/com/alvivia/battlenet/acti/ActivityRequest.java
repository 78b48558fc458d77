/*
 * Request whose form parameters name the activity shown in ActiDetailAct2. The id is read from
 * activity.detail when getParams runs, not when the request is built, and the user parameters are
 * then added.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class ActivityRequest extends ApiRequest<HashMap<String, String>> {
    final ActiDetailAct2 activity;

    ActivityRequest(ActiDetailAct2 activity, int method, String url,
                    Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // activity.detail must already be set by the time the request asks for its parameters, or
        // this call throws.
        params.put("activity_id", activity.detail.getActivity_id());
        // The map returned by addUserParams is the one sent, replacing the local map built above.
        params = UrlHelper.addUserParams(params);
        return params;
    }
}
