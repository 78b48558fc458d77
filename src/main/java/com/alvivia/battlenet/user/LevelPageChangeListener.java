/*
 * Keeps LevelPickAct's chosen level and the avatar's level icon in step with the selected pager
 * page. The scroll callbacks are left empty.
 */
package com.alvivia.battlenet.user;

import android.support.v4.view.ViewPager;

/**
 * The shown page is the chosen level: page 0 is level 1.
 */
class LevelPageChangeListener implements ViewPager.OnPageChangeListener {

    final LevelPickAct activity;

    LevelPageChangeListener(LevelPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // For example, settling on page 2 sets the level to 3 and shows the level 3 icon.
        activity.jianghuLevel = position + 1;
        activity.avatarView.setLevelIcon(position + 1, 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
