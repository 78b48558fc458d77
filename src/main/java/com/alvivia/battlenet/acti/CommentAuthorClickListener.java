/*
 * Click handler for a topic's reply button that opens MatchDetail's reply box for that topic,
 * passing null as the first argument together with the topic's author and topic id, both looked up
 * again at click time by group position.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CommentAuthorClickListener implements View.OnClickListener {
  final int position;

  final TopicExpandableAdapter adapter;

  CommentAuthorClickListener(TopicExpandableAdapter topicExpandableAdapter, int groupPosition) {
    adapter = topicExpandableAdapter;
    position = groupPosition;
  }

  public void onClick(View view) {
    adapter.activity.showReplyBox(null, adapter.getTopic(this.position).getAuthor(),
        adapter.getTopic(this.position).getTopic_id());
  }
}
