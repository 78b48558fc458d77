/*
 * Subclasses Gson's TypeToken so SimpleResult<CoachInfo> keeps its full type at runtime when a
 * coach detail response is parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CoachInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CoachDetailResultType extends TypeToken<SimpleResult<CoachInfo>> {

    final CircleCoachDetailAct activity;

    CoachDetailResultType(CircleCoachDetailAct activity) {
        this.activity = activity;
    }
}
