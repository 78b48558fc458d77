package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.RefreshListener;

class ReloadListener implements RefreshListener {

	final MessageCenter2Act activity;
	
	ReloadListener(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void refresh() {
		// Reloads from the local database before refreshing the list view. loadMore is a no-op.
		activity.loadMessagesFromDb();
		activity.listView.refresh();
	}

	@Override
	public void loadMore() {

	}

}
