/*
 * Refresh handler for the reply list. A refresh resets the activity's replyPage to 1 and loads
 * that page, while load-more requests replyPage + 1 without changing replyPage, so with replyPage
 * at 2 it asks for page 3.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.RefreshListener;

class ReplyPagingListener implements RefreshListener {
    final MessageCenterAct activity;

    ReplyPagingListener(MessageCenterAct pActivity) {
        activity = pActivity;
    }

    @Override
    public void refresh() {
        activity.replyPage = 1;
        activity.loadReplies(activity.replyPage);
    }

    @Override
    public void loadMore() {
        activity.loadReplies(activity.replyPage+1);
    }
}
