/*
 * Captures the generic type SimpleListResult<CircleStats> in a Gson TypeToken subclass so the
 * schedule list response can be parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleStats;
import com.alvivia.battlenet.utils.SimpleListResult;

class CoachListTypeToken extends TypeToken<SimpleListResult<CircleStats>> {

    final CircleCoachSettingAct activity;

    CoachListTypeToken(CircleCoachSettingAct circlecoachsettingact) {
        activity = circlecoachsettingact;
    }
}
