/*
 * Child-click handler for the topic list that maps a child row either to one comment of the topic
 * or to the row after them, and opens the reply box to match.
 */
package com.alvivia.battlenet.comment;

import android.view.View;
import android.widget.ExpandableListView;

import com.alvivia.battlenet.comment.vo.Comment;
import com.alvivia.battlenet.comment.vo.TopicInfo;

/**
 * A tapped comment opens the reply box addressed to that comment; the trailing reply-button row
 * addresses the topic.
 */
class TopicChildClickListener implements ExpandableListView.OnChildClickListener {

	final CommentAct activity;

	TopicChildClickListener(CommentAct act) {
		this.activity = act;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		TopicInfo topic = activity.adapter.getTopic(groupPosition);
		// Children 0 to n-1 are the topic's n comments; any index at or past n, e.g. child 3 of a
		// topic with 3 comments, is the extra row and falls to the else branch.
		if (childPosition < topic.getComment_list().getComment_list().size()) {
			Comment comment = activity.adapter.getComment(groupPosition, childPosition);
			// The post_id passed third aims the reply at this comment.
			activity.showReplyBox(topic.getTopic_id(), comment.getAuthor(), comment.getPost_id());
		} else {
			// Null as the third argument addresses the topic itself, the same call
			// GroupButtonListener makes.
			activity.showReplyBox(topic.getTopic_id(), topic.getAuthor(), null);
		}
		// Returning true marks the click as handled.
		return true;
	}

}
