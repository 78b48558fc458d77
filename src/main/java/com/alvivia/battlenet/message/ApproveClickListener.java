/*
 * Click handler that closes every open dialog and then asks the activity to accept the join
 * request carried by the circle message it was built with.
 */
package com.alvivia.battlenet.message;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

class ApproveClickListener implements View.OnClickListener {
	
	final MessageCenter2Act activity;
	final CircleMessage message;
	
	ApproveClickListener(MessageCenter2Act pActivity, CircleMessage pMessage) {
		activity = pActivity;
		message = pMessage;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		activity.respondToJoinRequest(message.getRequest_id(), true);
	}
}
