/*
 * Subclasses Gson's TypeToken so SimpleListResult<ReviewInfo> keeps its element type at runtime
 * when a review list is parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.ReviewInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReviewListResultType extends TypeToken<SimpleListResult<ReviewInfo>> {

    final ReviewListAct activity;

    ReviewListResultType(ReviewListAct activity) {
        this.activity = activity;
    }
}
