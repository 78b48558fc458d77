/*
 * Each click calls openSelectedCircle on the CircleSearchList_ given to the constructor; the
 * clicked view is ignored, so any view may share it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchListOpenCircleClickListener implements android.view.View.OnClickListener {

	final CircleSearchList_ searchList;

	CircleSearchListOpenCircleClickListener(CircleSearchList_ circlesearchlist_)
    {
        searchList = circlesearchlist_;
    }
	@Override
	public void onClick(View view) {
		searchList.openSelectedCircle();
	}

}
