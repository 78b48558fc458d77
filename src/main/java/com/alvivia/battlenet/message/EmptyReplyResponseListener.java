package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;

/**
 * Volley listener whose onResponse ignores the result, so success triggers nothing.
 */
class EmptyReplyResponseListener implements Listener<Object> {

	final MessageCenterAct activity;
	
	EmptyReplyResponseListener(MessageCenterAct pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(Object response) {

	}

}
