/*
 * Gson type token for SimpleListResult<CircleInfo>, the response type that
 * CircleListResultCallback consumes.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListResultType extends TypeToken<SimpleListResult<CircleInfo>> {
    final CircleListAct activity;

    CircleListResultType(CircleListAct circleListAct) {
        this.activity = circleListAct;
    }
}
