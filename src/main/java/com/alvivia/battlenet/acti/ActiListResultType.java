/*
 * Gson type token for a SimpleListResult of ActiInfo, holding the ActiSearchAct that creates it so
 * the generic list type can be read at run time.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class ActiListResultType extends TypeToken<SimpleListResult<ActiInfo>> {
    final ActiSearchAct searchAct;

    ActiListResultType(ActiSearchAct activity) {
        super();
        this.searchAct = activity;
    }
}
