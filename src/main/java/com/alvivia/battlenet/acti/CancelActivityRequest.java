/*
 * Request that cancels a sign-up for the activity shown in ActiDetailAct2. Its form holds the
 * activity id read from activity.detail, the reason given at construction, and the user parameters
 * added last.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class CancelActivityRequest extends ApiRequest<HashMap<String, String>> {
    final ActiDetailAct2 activity;
    final String reason;

    CancelActivityRequest(ActiDetailAct2 activity, int method, String url,
                          Response.Listener<HashMap<String, String>> listener, String reason) {
        super(method, url, listener);
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // activity.detail must be set when the parameters are built, or this throws.
        params.put("activity_id", activity.detail.getActivity_id());
        // The reason text is sent exactly as typed.
        params.put("reason", reason);
        // The map returned here replaces params and is the one sent.
        params = UrlHelper.addUserParams(params);
        return params;
    }
}
