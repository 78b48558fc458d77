/*
 * Forwards a tap on a search result row to the screen's openCircleAt, passing only the clicked
 * position and ignoring the row view and the id.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CircleSearchListItemClick implements android.widget.AdapterView.OnItemClickListener {

	final CircleSearchList_ searchList;

	CircleSearchListItemClick(CircleSearchList_ circlesearchlist_)
    {
        searchList = circlesearchlist_;
    }
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		searchList.openCircleAt(i);
	}

}
