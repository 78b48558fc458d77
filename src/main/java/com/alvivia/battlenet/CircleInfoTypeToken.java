/*
 * Gson type token that keeps SimpleResult<CircleInfo> as a full generic type; IndexAct2 hands it
 * to its circle lookup request for parsing.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleInfoTypeToken extends TypeToken<SimpleResult<CircleInfo>> {

    final IndexAct2 activity;

    CircleInfoTypeToken(IndexAct2 activity) {
        this.activity = activity;
    }

}
