/*
 * Gson type token that captures SimpleListResult<ActiInfo>, so generic list responses for
 * ActiSearchAct can be parsed.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class ActiInfoListToken extends TypeToken<SimpleListResult<ActiInfo>>{
    final ActiSearchAct activity;

    ActiInfoListToken(ActiSearchAct act){
        this.activity = act;
    }
}
