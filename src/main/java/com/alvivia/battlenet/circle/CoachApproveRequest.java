/*
 * Builds the request body for a coach approval submission from the activity's form fields, and
 * adds the image and home court entries only when they are set.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CoachApproveRequest extends ApiRequest<Object> {
    final CircleCreateCoachApproveAct activity;

    CoachApproveRequest(CircleCreateCoachApproveAct activity, int method, String apiUrl,
                               Response.Listener listener) {
        super(method, apiUrl, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Fields are read when getParams runs, not when the request is built, so the body reflects
        // the activity's values at that time.
        Map<String, String> params = new HashMap<>();
        params.put("real_name", activity.realNameEdit.getText().toString());
        params.put("identity_card_number", activity.idCardEdit.getText().toString());
        // An empty or null path leaves its key out entirely; for example, with no skill image
        // uploaded, certificate is not sent.
        if (!TextUtils.isEmpty(activity.idCardImagePath)) {
            params.put("identity_card_oss_obj_name", activity.idCardImagePath);
        }
        if (!TextUtils.isEmpty(activity.skillImagePath)) {
            // The skill image's object name is sent after a fixed text label, not on its own.
            params.put("certificate", "实力证明:" + activity.skillImagePath);
        }
        if (activity.homeCourt != null) {
            params.put("home_id", activity.homeCourt.getId());
        }
        // The map goes through UrlHelper.addUserParams, and whatever that returns becomes the
        // body.
        return UrlHelper.addUserParams(params);
    }
}
