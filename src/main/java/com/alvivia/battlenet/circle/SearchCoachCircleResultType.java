/*
 * Captures SimpleListResult<CircleInfo> as a full runtime type through Gson's TypeToken, for
 * parsing a list of circles on the search screen.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class SearchCoachCircleResultType extends TypeToken<SimpleListResult<CircleInfo>> {

    final SearchCoachAct activity;

    SearchCoachCircleResultType(SearchCoachAct activity) {
        this.activity = activity;
    }
}
