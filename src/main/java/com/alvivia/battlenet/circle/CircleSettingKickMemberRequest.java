/*
 * Builds the POST body that removes one member from a circle. It sends the circle id from the
 * settings activity, the member's member_id as kicked_user_id, and user parameters from UrlHelper.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleSettingKickMemberRequest extends ApiRequest<Object> {
	final CircleDetailSettingAct activity;
	final HashMap<String, String> member;
	
	CircleSettingKickMemberRequest(CircleDetailSettingAct act, int method, 
			String url, Listener<Object> listener, HashMap<String, String> mem){
		super(method, url, listener);
		activity = act;
		member = mem;
	}
	
	@Override
	protected Map<String, String> getParams(){
		Map<String, String> params = new HashMap<String, String>();
		// Evaluated when the request is sent, so detailInfo must already be loaded.
		params.put("circle_id", activity.detailInfo.getCircle_info().getCircle_id());
		params.put("kicked_user_id", member.get("member_id"));
		return UrlHelper.addUserParams(params);
	}
}
