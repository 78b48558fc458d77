/*
 * Gson type token for a SimpleResult of ActiDetailInfo, held by ActiSearchAct for parsing one
 * activity's details.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class DetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {
    final ActiSearchAct searchAct;

    DetailResultType(ActiSearchAct activity) {
        super();
        this.searchAct = activity;
    }
}
