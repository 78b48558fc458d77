package com.alvivia.battlenet.widget;

/**
 * Told which letter of the side bar the finger is on.
 */
public interface SideBarListener {
	public void onLetterSelected(String letter);
}
