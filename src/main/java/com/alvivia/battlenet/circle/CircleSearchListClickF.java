package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * Forwards any click to openSelectedCircle; the clicked view is ignored.
 */
class CircleSearchListClickF implements android.view.View.OnClickListener {

	final CircleSearchList_ searchList;

	CircleSearchListClickF(CircleSearchList_ circlesearchlist_)
    {
        searchList = circlesearchlist_;
    }
	@Override
	public void onClick(View view) {
		searchList.openSelectedCircle();
	}

}
