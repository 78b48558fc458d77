/*
 * Stores the selected rank page in the static CircleRankAct.requestCounter and, for a circle
 * ranking, shows that page adapter's title in the navigation bar; scroll callbacks do nothing.
 */
package com.alvivia.battlenet.circle;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

class CircleRankPageChangeListener implements ViewPager.OnPageChangeListener {
    final CircleRankAct activity;

    CircleRankPageChangeListener(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // The counter is written before the title lookup, which indexes adapters with it; with no
        // circle id only the counter changes.
        CircleRankAct.requestCounter = i;
        if (!TextUtils.isEmpty(this.activity.circleId)) {
            this.activity.navigationBar.setTitleText(this.activity.adapters.get(CircleRankAct.requestCounter).getTitle());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
