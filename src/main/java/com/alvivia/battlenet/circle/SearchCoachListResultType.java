/*
 * Subclasses Gson's TypeToken to carry SimpleListResult<CircleInfo> as a full runtime type when a
 * circle list response is parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class SearchCoachListResultType extends TypeToken<SimpleListResult<CircleInfo>> {

    final SearchCoachAct activity;

    SearchCoachListResultType(SearchCoachAct activity) {
        this.activity = activity;
    }
}
