/*
 * Gson type token carrying the generic type, a SimpleResult of ActiDetailInfo, for parsing detail
 * responses.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResultTypeToken extends TypeToken<SimpleResult<ActiDetailInfo>> {
    final ActiDetailAct2 activity;

    ActiDetailResultTypeToken(ActiDetailAct2 activity) {
        this.activity = activity;
    }
}
