/*
 * Gson type token for SimpleResult<CircleInfo>, keeping the generic types for parsing a single
 * circle result.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleSearchResultType extends TypeToken<SimpleResult<CircleInfo>> {
    final CircleSearchList activity;

    CircleSearchResultType(CircleSearchList circleSearchList) {
        this.activity = circleSearchList;
    }
}
