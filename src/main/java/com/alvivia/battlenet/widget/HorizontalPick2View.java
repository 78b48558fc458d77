package com.alvivia.battlenet.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal picker: its pager shows the pages as a gallery, the neighbours of the current page
 * in view beside it. HorizontalPick2View_ inflates the pager and binds it.
 */
public class HorizontalPick2View extends LinearLayout {

	ViewPager viewPager;

	public HorizontalPick2View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void showGallery() {
		setClipChildren(false);
		viewPager.setClipChildren(false);
		viewPager.setOffscreenPageLimit(3);
	}
}
