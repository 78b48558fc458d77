/*
 * Builds the form body for the circle-creation request. It reads the creating activity's fields
 * when the parameters are built, so the values are whatever the form holds when the request runs.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleCreateRequest extends ApiRequest<HashMap<String, String>> {

    final CircleCreateAct2 activity;

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("name", activity.nameItem.getValue());
        map.put("home_id", activity.selectedCourt.getId());
        // TextUtils.isEmpty is true for both null and "", so each of the two optional picture
        // names is sent only when it has text, and both may be absent.
        if (!TextUtils.isEmpty(activity.sysFlagRes)) {
            map.put("local_pic_name", activity.sysFlagRes);
        }
        map.put("introduction", activity.ruleItem.getValue());
        map.put("permission_rule", activity.joinType);
        map.put("type", activity.circleType);
        if (!TextUtils.isEmpty(activity.flagObjName)) {
            map.put("image_obj_name", activity.flagObjName);
        }
        // The user parameters are added through UrlHelper after all the form fields are in the
        // map.
        return UrlHelper.addUserParams(map);
    }

    CircleCreateRequest(CircleCreateAct2 activity, int method, String url, Response.Listener listener) {
        super(method, url, listener);
        this.activity = activity;
    }
}
