package com.alvivia.battlenet.comment;

import android.view.View;

/**
 * Reply button under a topic: opens the reply box for the topic itself.
 */
class GroupButtonListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	final int groupPosition;

	GroupButtonListener(CommentListAdapter adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showReplyBox(adapter.getTopic(groupPosition).getTopic_id(),
				adapter.getTopic(groupPosition).getAuthor(), null);
	}

}
