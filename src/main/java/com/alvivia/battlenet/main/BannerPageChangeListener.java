/*
 * Page-change callback for the banner ViewPager that records the shown page and whether the user
 * is dragging, in fields MainActivity holds.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.R;
import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the shown banner page, in the colours createDivider uses.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    BannerPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Dot i gets theme_green only when i equals position; every other dot is set to
        // accent_orange.
        activity.currentPosition = position;
        for (int i = 0; i < activity.dotContainer.getChildCount(); i++) {
            activity.dotContainer.getChildAt(i).setBackgroundColor(activity.getResources().getColor((i == position)
                    ? R.color.theme_green : R.color.accent_orange));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // True only while the state is SCROLL_STATE_DRAGGING; idle and settling both clear it.
        activity.isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
    }

}
