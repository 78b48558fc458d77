/*
 * Gson type token for a SimpleResult wrapping a single string-to-string map, keeping its generic
 * types for parsing.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CircleRankMapResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final CircleRankAct activity;

    CircleRankMapResultType(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }
}
