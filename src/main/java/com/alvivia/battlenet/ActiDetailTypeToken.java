/*
 * Gson type token that keeps the full generic type SimpleResult<ActiDetailInfo>, so an activity
 * lookup response can be parsed despite type erasure.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailTypeToken extends TypeToken<SimpleResult<ActiDetailInfo>> {

    final IndexAct2 activity;

    ActiDetailTypeToken(IndexAct2 activity) {
        this.activity = activity;
    }

}
