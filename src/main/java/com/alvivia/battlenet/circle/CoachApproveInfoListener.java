/*
 * Stores the fetched coach info on the approval activity and prefills the form only when that info
 * reports is_coach() as true.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CoachInfo;

class CoachApproveInfoListener implements Response.Listener<CoachInfo> {
    final CircleCreateCoachApproveAct activity;

    CoachApproveInfoListener(CircleCreateCoachApproveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CoachInfo coachInfo) {
        // The info is kept even when the form is not prefilled, so later code on the activity can
        // still read it.
        activity.coachInfo = coachInfo;
        if (activity.coachInfo.is_coach()) {
            activity.fillForm();
        }
    }
}
