/*
 * Builds the form body for a reply: column, topic id, content and an optional reply_to, then the
 * column's extraParams and the user parameters that UrlHelper adds.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class PostCommentRequest extends ApiRequest<HashMap<String, String>> {
	final CommentAct activity;
	final String topicId;
	final String replyTo;
	final String content;

	PostCommentRequest(CommentAct act, int method, String url, Response.Listener<HashMap<String, String>> listener,
			String topicId, String replyTo, String content) {
		super(method, url, listener);
		this.activity = act;
		this.topicId = topicId;
		this.replyTo = replyTo;
		this.content = content;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("column", activity.column);
		map.put("topic_id", topicId);
		// A null or empty replyTo leaves out the key, so the reply goes to the topic itself.
		if (!TextUtils.isEmpty(replyTo)) {
			map.put("reply_to", replyTo);
		}
		map.put("content", content);
		// Merged after the fixed keys, so an extraParams entry with the same name would replace
		// one of them.
		map.putAll(activity.extraParams);
		return UrlHelper.addUserParams(map);
	}
}
