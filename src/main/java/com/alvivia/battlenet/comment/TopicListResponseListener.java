/*
 * Applies a loaded list: it drops any attached picture, replaces topics in place, expands the
 * groups, refreshes the adapter, closes the loading dialog and selects the requested topic.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListResponseListener implements Response.Listener<SimpleListResult<TopicInfo>> {

	final CommentAct activity;

	TopicListResponseListener(CommentAct act) {
		activity = act;
	}

	@Override
	public void onResponse(SimpleListResult<TopicInfo> arg0) {
		// Cleared on every load, so a picture that was attached but not yet sent is discarded.
		activity.imageView.setTag(null);
		activity.imageView.setImageResource(R.drawable.btn_plus);
		activity.topics.clear();
		activity.topics.addAll(arg0.getResult());

		for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
			activity.topicList.expandGroup(i);
		}

		activity.adapter.notifyDataSetChanged();
		DialogUtils.dismissLoading();

		activity.scrollToSelectedTopic();
	}

}
