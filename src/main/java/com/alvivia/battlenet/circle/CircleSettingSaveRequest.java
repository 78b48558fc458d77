/*
 * Builds the POST body that saves circle settings from the settings activity's fields as they
 * stand at send time, logs it, and adds user parameters via UrlHelper.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class CircleSettingSaveRequest extends ApiRequest<Object> {
	final String name;
	final CircleDetailSettingAct activity;
	
	CircleSettingSaveRequest(CircleDetailSettingAct act, int method, String url, Listener<Object> listener, String name) {
		
		super(method, url, listener);
		activity = act;
		this.name = name;
	}
	
	@Override
	protected Map<String, String> getParams(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("circle_id", activity.detailInfo.getCircle_info().getCircle_id());
		// home_id is sent only when a court is selected. permission_rule, local_pic_name and
		// image_obj_name are sent only when non-empty, since TextUtils.isEmpty treats null and ""
		// alike.
		if(activity.selectedCourt != null){
			params.put("home_id", activity.selectedCourt.getId());
		}
		if(!TextUtils.isEmpty(activity.permissionRule)){
			params.put("permission_rule", activity.permissionRule);
		}
		// Always sent, even as an empty string. For example, with no court, rule or image, the
		// body holds only name, circle_id and introduction before the user params are added.
		params.put("introduction", activity.introText.getText().toString());
		if(!TextUtils.isEmpty(activity.sysImageRes)){
			params.put("local_pic_name", activity.sysImageRes);
		}
		if(!TextUtils.isEmpty(activity.imageObjName)){
			params.put("image_obj_name", activity.imageObjName);
		}
		Logger.log("CircleDetailSettingAct", params.toString());
		return UrlHelper.addUserParams(params);
	}
}
