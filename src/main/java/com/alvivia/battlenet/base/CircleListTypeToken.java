/*
 * Captures SimpleListResult<CircleInfo> as a Gson TypeToken, which loadCircles hands to
 * GetRequest.setResultType as the expected result type.
 */
package com.alvivia.battlenet.base;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListTypeToken extends TypeToken<SimpleListResult<CircleInfo>> {
    final InviteTennisAct activity;

    CircleListTypeToken(InviteTennisAct activity) {
        this.activity = activity;
    }
}
