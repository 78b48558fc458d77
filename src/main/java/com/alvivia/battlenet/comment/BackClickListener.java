/*
 * Handles the navigation bar's back button: in reply mode it brings back the topic list, its title
 * and the hidden slot, then reloads; otherwise it leaves the activity.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CommentAct activity;

	BackClickListener(CommentAct act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.replyMode) {
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.navBar.setTitleText(activity.navTitle);
			activity.navBar.showSlot(3);
			activity.loadTopicList();
		} else {
			activity.onBackPressed();
		}
		// Reply mode ends on both paths.
		activity.replyMode = false;
	}

}
