package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleRankInfo;
import com.alvivia.battlenet.utils.SimpleResult;

/**
 * Gson type token for a SimpleResult wrapping CircleRankInfo.
 */
class CircleRankInfoResultType extends TypeToken<SimpleResult<CircleRankInfo>> {
    final CircleRankAct activity;

    CircleRankInfoResultType(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }
}
