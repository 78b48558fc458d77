/*
 * Gson type token for a SimpleResult of CircleDetailInfo, held by ActiDetailAct2 for parsing the
 * circle details that carry the member list.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleDetailResultType extends
        TypeToken<SimpleResult<CircleDetailInfo>> {
    final ActiDetailAct2 activity;

    CircleDetailResultType(ActiDetailAct2 activity) {
        super();
        this.activity = activity;
    }
}
