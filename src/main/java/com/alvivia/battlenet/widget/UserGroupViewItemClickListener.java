/*
 * Item click listener that passes only the clicked position to the group view's
 * memberListItemClicked, ignoring the parent, item view and row id.
 */
package com.alvivia.battlenet.widget;

import android.view.View;
import android.widget.AdapterView;

class UserGroupViewItemClickListener implements AdapterView.OnItemClickListener {

	final UserGroupView_ groupView;

	UserGroupViewItemClickListener(UserGroupView_ groupView) {
		this.groupView = groupView;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		groupView.memberListItemClicked(position);
	}

}
