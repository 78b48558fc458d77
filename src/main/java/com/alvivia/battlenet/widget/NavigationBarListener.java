package com.alvivia.battlenet.widget;

/**
 * Clicks on a NavigationBar: 1 the left icon, 3 the right slot.
 */
public interface NavigationBarListener {
	public void onNavigationClick(int which);
}
