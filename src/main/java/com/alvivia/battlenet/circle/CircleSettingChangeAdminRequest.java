/*
 * Builds the change-admin POST body from the circle id on the settings activity and the new
 * admin's member_id, then adds user parameters via UrlHelper.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleSettingChangeAdminRequest extends ApiRequest<Object>{
	final CircleSettingChangeAdminListener parent;
	
	CircleSettingChangeAdminRequest(CircleSettingChangeAdminListener p, int type, String url,
			Listener<Object> listener){
		super(type, url, listener);
		parent = p;
	}
	
	
	
	@Override
	protected Map<String, String> getParams(){
		Map<String, String> params = new HashMap<String, String>();
		// Read at send time, so detailInfo must be loaded by then. A map without member_id puts a
		// null value here.
		params.put("circle_id", parent.activity.detailInfo.getCircle_info().getCircle_id());
		params.put("new_admin_id", parent.member.get("member_id"));
		return UrlHelper.addUserParams(params);
	}
}
