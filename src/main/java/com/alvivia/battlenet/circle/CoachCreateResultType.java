/*
 * Subclasses TypeToken so that SimpleResult<HashMap<String, String>> stays available at runtime
 * for Gson to parse the circle creation reply.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CoachCreateResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final CircleCreateCoachAct activity;

    CoachCreateResultType(CircleCreateCoachAct activity) {
        this.activity = activity;
    }
}
