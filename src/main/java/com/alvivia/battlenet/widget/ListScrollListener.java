/*
 * Extends the list scroll callbacks with one extra hook that receives a scrolled view.
 */
package com.alvivia.battlenet.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 监听用户在列表上滚动
 *
 */
public interface ListScrollListener extends AbsListView.OnScrollListener {
	public void onViewScrolled(View view);
}
