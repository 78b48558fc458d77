/*
 * Response listener that ignores the reply body and only reloads the topic list; CommentAct keeps
 * it as reloadListener.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;

import java.util.HashMap;

class ReloadListener implements Response.Listener<HashMap<String, String>> {

	final CommentAct activity;

	ReloadListener(CommentAct act) {
		this.activity = act;
	}

	@Override
	public void onResponse(HashMap<String, String> arg0) {
		activity.loadTopicList();
	}

}
