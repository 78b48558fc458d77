/*
 * One-shot layout listener that stores the header view's height in the list's headerHeight field.
 */
package com.alvivia.battlenet.widget;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	XListViewLayoutListener(XListView listView) {
		this.listView = listView;
	}

	public void onGlobalLayout() {
		listView.headerHeight = listView.headerView.getHeight();
		// Removed after the first layout, so later layouts leave headerHeight untouched.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
