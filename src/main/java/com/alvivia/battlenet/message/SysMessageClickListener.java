/*
 * Handles a tap on a system-message row. It sets read state 0 on the matching message, redraws the
 * list, then passes the message on to handleMessageClick.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class SysMessageClickListener implements AdapterView.OnItemClickListener {
	MessageCenterAct activity;
	SysMessageClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Counting back from the end matches the newest-first drawing, with the header at position
		// 0.
		activity.sysMessages.get(activity.sysMessages.size() - position).setReadStateInMessageCenter(0);
		activity.sysAdapter.notifyDataSetChanged();
		activity.handleMessageClick(activity.sysMessages.get(activity.sysMessages.size() - position));
	}
}
