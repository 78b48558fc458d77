/*
 * Runs on a successful reply: it logs the new post id, shows a toast, clears the reply input and
 * reloads the topic list.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

/**
 * 回复成功后，清空回复框并重新加载话题列表
 */
class PostCommentResponseListener implements Response.Listener<HashMap<String, String>> {

	final CommentAct activity;

	PostCommentResponseListener(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HashMap<String, String> arg0) {
		// The empty-string prefix turns a missing new_post_id into the text "null" before it is
		// logged.
		Logger.debug("返回的代号", "" + arg0.get("new_post_id"));
		DialogUtils.showToastRes(R.string.reply_success);
		activity.replyInput.setText("");
		activity.loadTopicList();
	}

}
