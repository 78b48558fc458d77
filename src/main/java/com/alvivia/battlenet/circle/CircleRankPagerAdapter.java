/*
 * Pager adapter serving prebuilt page views from the activity: instantiateItem adds the view at
 * that index and returns it as the key, destroyItem removes it, and isViewFromObject matches by
 * identity.
 */
package com.alvivia.battlenet.circle;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class CircleRankPagerAdapter extends PagerAdapter {
    final CircleRankAct activity;

    CircleRankPagerAdapter(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }

    @Override
    public int getCount() {
        // pageTitles sets the page count, so pageViews must hold at least as many views.
        return this.activity.pageTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.activity.pageTitles.get(i);
    }

    @Override
    public Object instantiateItem(View view, int i) {
        View view2 = this.activity.pageViews.get(i);
        ((ViewPager) view).addView(view2);
        return view2;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
