/*
 * Pager adapter serving the message center's prebuilt page views. Page count and titles come from
 * pageTitles. Each page is the view at the same index in pageViews, added to the pager when needed
 * and removed when destroyed.
 */
package com.alvivia.battlenet.message;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TabPagerAdapter extends PagerAdapter {
	MessageCenterAct activity;
	TabPagerAdapter(MessageCenterAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageTitles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.pageTitles.get(position);
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		View v = activity.pageViews.get(position);
		((ViewPager) container).addView(v);
		return v;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View v = (View) object;
		((ViewPager) container).removeView(v);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key is the view itself, so identity comparison matches a page to its view.
		return view == object;
	}

}
