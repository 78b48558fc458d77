/*
 * Banner click handler for a circle message. It removes the clicked card from the shared
 * bannerViews, refreshes the banner, then opens the circle whose id the message holds.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

/**
 * Circle message subtype 6 (invitation to a circle): opens the inviting circle.
 */
class TeamInviteClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CircleMessage message;

    TeamInviteClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        activity.bannerViews.remove(v);
        activity.bannerAdapter.refresh();
        activity.openCircleDetail(message.getCircle_id());
    }

}
