/*
 * Handles a tap on a circle-message row. It sets the message's read state to 0, redraws the list,
 * and hands the message to handleMessageClick.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class CircleMessageClickListener implements AdapterView.OnItemClickListener {
	MessageCenterAct activity;
	CircleMessageClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the list header, and rows are drawn newest first. So with 5 messages,
		// position 1 maps to index 4, the last element.
		activity.circleMessages.get(activity.circleMessages.size() - position).setReadStateInMessageCenter(0);
		activity.circleAdapter.notifyDataSetChanged();
		activity.handleMessageClick(activity.circleMessages.get(activity.circleMessages.size() - position));
	}
}
