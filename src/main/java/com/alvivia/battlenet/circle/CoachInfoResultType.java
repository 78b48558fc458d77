/*
 * Subclasses TypeToken so that SimpleResult<CoachInfo> stays available at runtime for Gson to
 * parse the coach info reply here.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CoachInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CoachInfoResultType extends TypeToken<SimpleResult<CoachInfo>> {
    final CircleCreateCoachAct activity;

    CoachInfoResultType(CircleCreateCoachAct activity) {
        this.activity = activity;
    }
}
