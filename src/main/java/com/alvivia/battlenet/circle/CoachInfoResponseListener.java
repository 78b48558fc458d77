/*
 * Stores the fetched coach info on the creation activity, where the creation success handler later
 * reads the real name from it, then shows it.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CoachInfo;

class CoachInfoResponseListener implements Response.Listener<CoachInfo> {
    final CircleCreateCoachAct activity;

    CoachInfoResponseListener(CircleCreateCoachAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CoachInfo coachInfo) {
        activity.coachInfo = coachInfo;
        activity.showCoachInfo(coachInfo);
    }
}
