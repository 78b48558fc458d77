/*
 * Click listener whose sole action is openCircleDetail on the rank activity; the clicked view is
 * not used.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleRankRefreshClickListener implements View.OnClickListener {
    final CircleRankAct_ activity;

    CircleRankRefreshClickListener(CircleRankAct_ circleRankAct_) {
        this.activity = circleRankAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.openCircleDetail();
    }
}
