/*
 * Pager adapter over a list of prebuilt page views owned by the caller. A page is added to the
 * pager when shown and removed when destroyed, so the same view object is reused each time.
 */
package com.alvivia.battlenet.user;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves the level pages built by LevelPickAct; page index equals level minus one.
 */
class LevelPagerAdapter extends PagerAdapter {

    final LevelPickAct activity;
    final List<View> pages;

    LevelPagerAdapter(LevelPickAct activity, List<View> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    /**
     * Lets LevelPickAct ask the pager to read the pages again after it changes the shared list.
     */
    void notifyPagesChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Uses the list's view for the position, with no new view created.
        View v = pages.get(position);
        ((ViewPager) container).addView(v);
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

}
