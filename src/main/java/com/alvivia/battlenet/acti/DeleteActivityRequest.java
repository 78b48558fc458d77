/*
 * Form parameters for deleting an activity. The id comes from the detail of the ActiDetailAct2
 * reached through the owning click listener, and the user parameters are added last.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class DeleteActivityRequest extends ApiRequest<HashMap<String, String>> {
    final DeleteActivityClickListener owner;

    DeleteActivityRequest(DeleteActivityClickListener owner, int method,
                          String url, Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The id is read when the parameters are built, so detail must still be set when the
        // request is sent.
        params.put("activity_id", owner.activity.detail.getActivity_id());
        params = UrlHelper.addUserParams(params);
        return params;
    }
}
