/*
 * Each click calls toggleFilterPanel on the CircleSearchList_ given to the constructor; the
 * clicked view is ignored, so any view may share it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchListFilterToggleClickListener implements android.view.View.OnClickListener {

	final CircleSearchList_ searchList;

	CircleSearchListFilterToggleClickListener(CircleSearchList_ circlesearchlist_)
    {
        searchList = circlesearchlist_;
    }
	@Override
	public void onClick(View view) {
		searchList.toggleFilterPanel();
	}

}
