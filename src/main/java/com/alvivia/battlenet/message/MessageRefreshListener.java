/*
 * Pull-to-refresh handler for the database-backed lists. It reloads every message list, then ends
 * the refresh indicator on all four lists.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.RefreshListener;

class MessageRefreshListener implements RefreshListener {
	MessageCenterAct activity;
	MessageRefreshListener(MessageCenterAct activity) {
		this.activity = activity;
	}
	@Override
	public void refresh() {
		activity.refreshAll();
		activity.circleList.stopRefresh();
		activity.actiList.stopRefresh();
		activity.sysList.stopRefresh();
		activity.replyList.stopRefresh();
	}
	@Override
	public void loadMore() {
		
	}
}
