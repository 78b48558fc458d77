/*
 * Handles the right navigation button: hides the topic list, shows the my-topics title, hides a
 * slot, enters reply mode and loads the user's own topics.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class MyTopicClickListener implements View.OnClickListener {

	final CommentAct activity;

	MyTopicClickListener(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listLayout.setVisibility(View.GONE);
		activity.navBar.setTitleText(activity.myTitle);
		activity.navBar.hideSlot(3);
		activity.replyMode = true;
		activity.loadMyTopicList();
	}

}
