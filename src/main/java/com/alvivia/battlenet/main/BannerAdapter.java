package com.alvivia.battlenet.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages of the home banner: MainActivity.bannerViews, with one dot per page.
 */
class BannerAdapter extends PagerAdapter {

    final MainActivity activity;

    BannerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Redraws the pages and the dots after bannerViews changed; an empty banner is hidden.
     */
    void notifyDataChanged() {
        notifyDataSetChanged();
        activity.refreshDots();
        activity.bannerFrame.setVisibility(activity.bannerViews.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void refresh() {
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        return activity.bannerViews.size();
    }

    /**
     * Pages are views that come and go, so every page is placed anew.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = activity.bannerViews.get(position);
        ((ViewPager) container).addView(v);
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
