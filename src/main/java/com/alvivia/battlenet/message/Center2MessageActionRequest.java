/*
 * Volley API request whose body parameters are the request id given at construction plus whatever
 * UrlHelper.addUserParams adds to them. The HTTP method, URL and success listener all come from
 * the caller.
 */
package com.alvivia.battlenet.message;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class Center2MessageActionRequest extends ApiRequest<Object> {
	final MessageCenter2Act activity;
	final String requestId;

	Center2MessageActionRequest(MessageCenter2Act pActivity, int method, String url, Listener listener, String pRequestId) {
		super(method, url, listener);
		activity = pActivity;
		requestId = pRequestId;
	}

	/**
	 * Volley reads these parameters when it builds the request body.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("request_id", requestId);
		return UrlHelper.addUserParams(params);
	}
}
