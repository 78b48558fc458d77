/*
 * Banner click handler that removes the tapped page, redraws the banner and opens the circle named
 * in the message.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

/**
 * Circle message subtype 3: opens the circle.
 */
class CircleMessageClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CircleMessage message;

    CircleMessageClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // refresh hides the whole banner frame when this was the last page.
        activity.bannerViews.remove(v);
        activity.bannerAdapter.refresh();
        activity.openCircleDetail(message.getCircle_id());
    }

}
