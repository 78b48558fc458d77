/*
 * Request that posts a schedule update for one circle. The circle id is read from the activity
 * when the parameters are built, while the data string is fixed when the request is constructed.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CoachSettingRequest extends ApiRequest<Object> {

    final CircleCoachSettingAct activity;

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("circle_id", activity.circleId);
        // data is sent unchanged as a single form value.
        map.put("data", data);
        return UrlHelper.addUserParams(map);
    }

    CoachSettingRequest(CircleCoachSettingAct circlecoachsettingact, int i, String s, Response.Listener listener, String s1) {
        super(i, s, listener);
        activity = circlecoachsettingact;
        data = s1;
    }

    final String data;
}
