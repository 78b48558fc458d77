/*
 * Gson type token for SimpleListResult of string maps, the row shape CircleRankListCallback
 * receives.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CircleRankListResultType extends TypeToken<SimpleListResult<HashMap<String, String>>> {
    final CircleRankAct activity;

    CircleRankListResultType(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }
}
