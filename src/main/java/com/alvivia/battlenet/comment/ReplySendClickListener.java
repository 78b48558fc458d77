package com.alvivia.battlenet.comment;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Sends the reply box text to a topic, or to one comment of it when replyTo is set.
 */
class ReplySendClickListener implements View.OnClickListener {

	final CommentAct activity;
	final String replyTo;
	final String topicId;
	final InputMethodManager inputMethodManager;

	ReplySendClickListener(CommentAct act, String replyTo, String topicId, InputMethodManager imm) {
		this.activity = act;
		this.replyTo = replyTo;
		this.topicId = topicId;
		this.inputMethodManager = imm;
	}

	@Override
	public void onClick(View v) {
		String content = activity.replyInput.getText().toString();
		activity.replyInput.clearFocus();
		activity.hideReplyBox();
		if (!TextUtils.isEmpty(content)) {
			activity.postComment(topicId, content, replyTo);
		}
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

}
