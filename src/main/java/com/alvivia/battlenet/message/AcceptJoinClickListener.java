/*
 * Handles the approve button of a circle join-request dialog. It closes any open dialogs, then
 * asks the activity to post an approval for the message's request id.
 */
package com.alvivia.battlenet.message;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

class AcceptJoinClickListener implements View.OnClickListener {

    CircleMessage message;
	MessageCenterAct activity;

    AcceptJoinClickListener(MessageCenterAct activity, CircleMessage message) {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissAll();
        activity.respondToJoin(message.getRequest_id(), true);
    }

}
