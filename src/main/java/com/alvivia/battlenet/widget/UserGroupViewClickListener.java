/*
 * Click listener that forwards every click to the group view it was built with, calling
 * headerLayout.
 */
package com.alvivia.battlenet.widget;

import android.view.View;

class UserGroupViewClickListener implements View.OnClickListener {

	final UserGroupView_ groupView;

	UserGroupViewClickListener(UserGroupView_ groupView) {
		this.groupView = groupView;
	}

	public void onClick(View view_) {
		groupView.headerLayout();
	}

}
