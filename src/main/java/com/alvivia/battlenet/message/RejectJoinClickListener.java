/*
 * Handles the reject button of a circle join-request dialog. It closes any open dialogs, then asks
 * the activity to post a rejection for the message's request id.
 */
package com.alvivia.battlenet.message;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

class RejectJoinClickListener implements View.OnClickListener {

    CircleMessage message;
	MessageCenterAct activity;
    RejectJoinClickListener(MessageCenterAct activity, CircleMessage message) {
    	this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissAll();
        activity.respondToJoin(message.getRequest_id(), false);
    }

}
