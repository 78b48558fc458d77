/*
 * Builds the form fields for the lesson setting API call from the setting screen's current inputs,
 * then passes them through UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.circle;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class LessonSettingRequest extends ApiRequest<Object> {

    final CircleCoachLessonSettingAct activity;

    LessonSettingRequest(CircleCoachLessonSettingAct activity, int method, String url, Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Fields are read from the activity each time this runs, not when the request is
        // constructed.
        Map<String, String> params = new HashMap<>();
        params.put("name", activity.lessonNameInput.getText().toString());
        params.put("circle_id", activity.circleId);
        // A court must be picked before the request is sent, or this throws on a null court.
        params.put("location_id", activity.court.getId());
        params.put("start_time", activity.startTime);
        params.put("end_time", activity.endTime);
        // size is the count view's text as shown, not a parsed number.
        params.put("size", activity.lessonCountView.getText().toString());
        params.put("student_list", activity.memberIds);
        return UrlHelper.addUserParams(params);
    }
}
