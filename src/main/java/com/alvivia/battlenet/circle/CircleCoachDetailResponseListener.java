/*
 * Turns a fetched CoachInfo into a star count on the coach detail screen. Nothing is shown for a
 * non-coach, and a total grade of zero or below still shows one star.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CoachInfo;

class CircleCoachDetailResponseListener implements Response.Listener<CoachInfo> {

    final CircleCoachDetailAct coachDetail;

     CircleCoachDetailResponseListener(CircleCoachDetailAct circlecoachdetailact) {
        coachDetail = circlecoachdetailact;
    }

    @Override
    public void onResponse(CoachInfo coachinfo) {
        if(coachinfo.is_coach())
            if(coachinfo.getCoach_info().getTotal_grade() > 0.0F)
                coachDetail.showStars((int)coachinfo.getCoach_info().getTotal_grade() / coachinfo.getCoach_info().getGrade_count());
            else
                coachDetail.showStars(1);
    }
}
