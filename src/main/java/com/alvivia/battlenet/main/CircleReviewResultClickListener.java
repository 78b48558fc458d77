/*
 * Banner click handler that drops the tapped page, refreshes the dots and visibility, then opens
 * the circle from the message.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

/**
 * Circle message subtype 2 (review result): opens the circle.
 */
class CircleReviewResultClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CircleMessage message;

    CircleReviewResultClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Removal comes before navigation so the banner no longer holds the handled message.
        activity.bannerViews.remove(v);
        activity.bannerAdapter.refresh();
        activity.openCircleDetail(message.getCircle_id());
    }

}
