/*
 * Supplies the body for creating a coach circle from the params the activity has collected, plus
 * fixed type and permission entries.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CoachCreateRequest extends ApiRequest<HashMap<String, String>> {
    final CircleCreateCoachAct activity;

    CoachCreateRequest(CircleCreateCoachAct activity, int method, String apiUrl,
                               Response.Listener listener) {
        super(method, apiUrl, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // coach circle type and its permission rule
        activity.params.put("type", "3");
        // These puts write into activity.params itself, so both entries stay in the activity's map
        // after the body is built.
        activity.params.put("permission_rule", "1");
        return UrlHelper.addUserParams(activity.params);
    }
}
