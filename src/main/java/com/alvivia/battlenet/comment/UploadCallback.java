/*
 * After the picture upload, posts the topic with the returned obj_name as its image name; a null
 * result, or one without obj_name, posts nothing.
 */
package com.alvivia.battlenet.comment;

import com.alvivia.battlenet.utils.ResultCallback;

import java.util.HashMap;

class UploadCallback implements ResultCallback {

	final CommentAct activity;
	final String content;

	UploadCallback(CommentAct act, String content) {
		this.activity = act;
		this.content = content;
	}

	@Override
	public void onResult(HashMap<String, String> resultMap) {
		if (resultMap != null) {
			if (resultMap.containsKey("obj_name")) {
				String objId = resultMap.get("obj_name");
				activity.postTopic(content, objId);
			}
		}
	}

}
