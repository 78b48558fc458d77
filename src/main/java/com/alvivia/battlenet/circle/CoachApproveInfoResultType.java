/*
 * Subclasses TypeToken so that SimpleResult<CoachInfo> stays available at runtime for Gson to
 * parse the coach info reply.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CoachInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CoachApproveInfoResultType extends TypeToken<SimpleResult<CoachInfo>> {
    final CircleCreateCoachApproveAct activity;

    CoachApproveInfoResultType(CircleCreateCoachApproveAct activity) {
        this.activity = activity;
    }
}
