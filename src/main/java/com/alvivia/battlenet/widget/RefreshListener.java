/*
 * Callback contract with two no-argument hooks, refresh and loadMore, for an implementing
 * listener.
 */
package com.alvivia.battlenet.widget;

/**
 * 刷新事件接口
 */
public interface RefreshListener {
	public void refresh();

	public void loadMore();
}
