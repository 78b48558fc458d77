/*
 * POST request that follows the current circle, sending its circle_id plus the user parameters
 * that UrlHelper adds.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleDetailFollowRequest extends ApiRequest<Object> {
	final CircleDetailAct2 activity;
	
	CircleDetailFollowRequest(CircleDetailAct2 act, int method, String url, Listener<Object> listener){
		super(method, url, listener);
		activity = act;
	}
	
	@Override
	protected Map<String, String> getParams(){
		Map<String, String> params = new HashMap<String, String>();
		// Read when Volley builds the request body, so circleDetailInfo and its circle info must
		// be loaded by then.
		params.put("circle_id", activity.circleDetailInfo.getCircle_info().getCircle_id());
		return UrlHelper.addUserParams(params);
	}
}
