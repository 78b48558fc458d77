package com.alvivia.battlenet.message;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Volley listener whose onResponse ignores the result; success only closes the loading dialog.
 */
class EmptyReplyResponseListener implements Listener<Object> {

	final MessageCenterAct activity;
	
	EmptyReplyResponseListener(MessageCenterAct pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.dismissLoading();
	}

}
