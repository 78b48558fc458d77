/*
 * Click handler that forwards each click to openReviewList on the coach detail screen, ignoring
 * the clicked view.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachDetailEditClickListener implements View.OnClickListener {

    final CircleCoachDetailAct_ activity;

    CoachDetailEditClickListener(CircleCoachDetailAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openReviewList();
    }
}
