/*
 * Gson TypeToken that captures SimpleResult<CircleDetailInfo>, so the coach detail reply can be
 * parsed with its full parameterized type, which type erasure hides from a plain Class.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleCoachDetailTypeToken extends TypeToken<SimpleResult<CircleDetailInfo>> {
    final CircleCoachDetailAct coachDetail;

 CircleCoachDetailTypeToken(CircleCoachDetailAct circlecoachdetailact)
        {
            coachDetail = circlecoachdetailact;
        }
}
