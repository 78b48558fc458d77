package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;

/**
 * Volley listener whose onResponse ignores the result, so a success triggers nothing.
 */
class EmptyResponseListener implements Listener<Object> {

	final MessageCenter2Act activity;
	
	EmptyResponseListener(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(Object response) {

	}

}
