/*
 * Click listener that delegates every click to the list view's onFooterClick method.
 */
package com.alvivia.battlenet.widget;

import android.view.View;

class XListViewClickListener implements View.OnClickListener {

	final XListView listView;

	XListViewClickListener(XListView listView) {
		this.listView = listView;
	}

	public void onClick(View view) {
		listView.onFooterClick();
	}

}
