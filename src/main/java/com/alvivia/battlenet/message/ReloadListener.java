package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.RefreshListener;

class ReloadListener implements RefreshListener {

	final MessageCenter2Act activity;
	
	ReloadListener(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void refresh() {
		// Reloads from the local database into the list, then ends the pull. loadMore is a no-op.
		activity.refreshList();
		activity.listView.stopRefresh();
	}

	@Override
	public void loadMore() {

	}

}
