/*
 * Banner click handler that removes the tapped page, redraws the banner and opens the activity
 * named by the circle message.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

/**
 * Circle message subtype 5 (the circle made an activity): opens the activity.
 */
class CircleActivityClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CircleMessage message;

    CircleActivityClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The page is removed before the detail opens, so the handled message no longer shows in
        // the banner.
        activity.bannerViews.remove(v);
        activity.bannerAdapter.refresh();
        activity.openActivityDetail(message.getActi_id());
    }

}
