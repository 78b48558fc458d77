/*
 * Runs after postTopic succeeds: it logs new_topic_id, shows a toast, clears the main input and
 * reloads, and that reload also resets the picture preview and tag.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

/**
 * 发表话题成功后，清空输入框并重新加载话题列表
 */
class PostTopicResponseListener implements Response.Listener<HashMap<String, String>> {

	final CommentAct activity;

	PostTopicResponseListener(CommentAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HashMap<String, String> arg0) {
		Logger.debug("结果", arg0.get("new_topic_id"));
		DialogUtils.showToastRes(R.string.post_success);
		activity.contentInput.setText("");
		activity.loadTopicList();
	}

}
