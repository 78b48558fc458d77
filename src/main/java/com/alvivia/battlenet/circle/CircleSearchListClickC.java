package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * Forwards any click to toggleFilterPanel; the clicked view is ignored.
 */
class CircleSearchListClickC implements android.view.View.OnClickListener {

	final CircleSearchList_ searchList;

	CircleSearchListClickC(CircleSearchList_ circlesearchlist_)
    {
        searchList = circlesearchlist_;
    }
	@Override
	public void onClick(View view) {
		searchList.toggleFilterPanel();
	}

}
