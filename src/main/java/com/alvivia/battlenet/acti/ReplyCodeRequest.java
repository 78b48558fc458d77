/*
 * Request that sends a reply code for the activity shown in ActiDetailAct2. Its form holds the
 * activity id, read from activity.detail when the parameters are built, the reply code given at
 * construction, and the user parameters.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class ReplyCodeRequest extends ApiRequest<HashMap<String, String>> {
    final ActiDetailAct2 activity;
    final int replyCode;

    ReplyCodeRequest(ActiDetailAct2 activity, int method, String url,
                     Response.Listener<HashMap<String, String>> listener, int replyCode) {
        super(method, url, listener);
        this.activity = activity;
        this.replyCode = replyCode;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // activity.detail must be set when this runs, or it throws.
        params.put("activity_id", activity.detail.getActivity_id());
        // The int is sent as its decimal string, for example 1 becomes "1".
        params.put("reply_code", String.valueOf(replyCode));
        params = UrlHelper.addUserParams(params);
        return params;
    }
}
