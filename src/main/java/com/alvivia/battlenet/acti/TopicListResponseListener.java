/*
 * Volley success handler for the topic list. It resets MatchDetail's photo view to the uploading
 * image and clears its tag, replaces topics with the response, expands every group, refreshes the
 * adapter and closes the loading dialog.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListResponseListener implements Response.Listener<SimpleListResult<TopicInfo>> {
  final MatchDetail activity;

  TopicListResponseListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onResponse(SimpleListResult<TopicInfo> result) {
    activity.photoView.setTag(null);
    activity.photoView.setImageResource(R.drawable.image_uploading);
    activity.topics.clear();
    activity.topics.addAll(result.getResult());
    // getGroupCount reads topics, so this loop runs after the replace to expand the new groups
    // rather than the old ones.
    for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
      activity.listView.expandGroup(i);
    }
    activity.adapter.notifyDataSetChanged();
    DialogUtils.dismissLoading();
  }
}
