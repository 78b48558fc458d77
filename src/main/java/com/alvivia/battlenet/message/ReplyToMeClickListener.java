/*
 * Handles a tap on a reply to the user. It marks the reply read, both on screen and in the stored
 * '#'-joined list of read post ids. It then opens the comment screen for the reply's topic, with a
 * type and id chosen by the reply's column.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;

class ReplyToMeClickListener implements AdapterView.OnItemClickListener {
	MessageCenterAct activity;
	ReplyToMeClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position - 1 skips the header at position 0. Unlike the other lists, replies are indexed
		// in order, not reversed.
		ReplyToMeMessage msg = activity.replyAdapter.items.get(position-1);
		// Only an unread reply is appended to the stored ids, so tapping the same reply twice
		// doesn't store its id twice.
		if (msg.getReadStateInMessageCenter() == 1) {
			msg.setReadStateInMessageCenter(0);
			activity.replyAdapter.notifyDataSetChanged();
			// read reply post ids are kept as one "#"-separated string
			BNApplication.appComponent.hasReadPostId().put(BNApplication.appComponent.hasReadPostId().get() + msg.getPost_id()+"#");
		}
		ReplyToMeMessage message = activity.replyAdapter.getReply(position - 1);
		String id2 = "";
		// column picks type and id: circle gives 1 with the circle id, activity 2, news 3,
		// guess_game 5, and ask_yi 4 with an empty id. An unknown column keeps type 1 with an
		// empty id.
		int type = 1;
		if (message.getColumn().equals("ask_yi")) {
			type = 4;
		} else if (message.getColumn().equals("circle")) {
			id2 = message.getCircle_id();
		} else if (message.getColumn().equals("activity")) {
			type = 2;
			id2 = message.getActivity_id();
		} else if (message.getColumn().equals("guess_game")) {
			type = 5;
			id2 = message.getGame_id();
		} else if (message.getColumn().equals("news")) {
			type = 3;
			id2 = message.getNews_id();
		}
		activity.openComment(type, id2, message.getTopic_id(), message.getReply_to());
	}
}
