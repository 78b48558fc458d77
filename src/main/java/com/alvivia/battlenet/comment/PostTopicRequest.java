/*
 * Builds the form body for a new topic: column, content with matchPlayerTag in front, an optional
 * image_obj_name, then the column's extraParams and the user parameters from UrlHelper.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class PostTopicRequest extends ApiRequest<HashMap<String, String>> {

	final CommentAct activity;
	final String content;
	final String imageName;

	PostTopicRequest(CommentAct act, int method, String url, Response.Listener<HashMap<String, String>> listener,
			String content, String imageName) {
		super(method, url, listener);
		this.activity = act;
		this.content = content;
		this.imageName = imageName;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("column", activity.column);
		// Example: tag "x:" and content "gg" are sent as "x:gg".
		map.put("content", activity.matchPlayerTag + content);
		// Left out for text-only topics, where postTopic passes an empty name.
		if (!TextUtils.isEmpty(imageName)) {
			map.put("image_obj_name", imageName);
		}
		map.putAll(activity.extraParams);
		return UrlHelper.addUserParams(map);
	}

}
