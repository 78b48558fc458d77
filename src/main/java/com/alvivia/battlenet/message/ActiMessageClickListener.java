/*
 * Handles a tap on a row in an activity-message list. It marks the message read, redraws the list,
 * then passes the message to the activity's shared click handling.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class ActiMessageClickListener implements AdapterView.OnItemClickListener {
	MessageCenterAct activity;
	ActiMessageClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is found by counting back from the end of the list, as the adapter draws newest
		// first.
		activity.actiMessages.get(activity.actiMessages.size() - position).setReadStateInMessageCenter(0);
		activity.actiAdapter.notifyDataSetChanged();
		activity.handleMessageClick(activity.actiMessages.get(activity.actiMessages.size() - position));
	}
}
