/*
 * Replaces the shown reviews with a loaded result, refreshes the list and hides the loading
 * dialog.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.ReviewInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReviewListLoadListener implements Response.Listener<SimpleListResult<ReviewInfo>> {

    final ReviewListAct activity;

    ReviewListLoadListener(ReviewListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<ReviewInfo> r) {
        // The list is cleared and refilled in place, not swapped, because the adapter reads this
        // same list object.
        activity.reviews.clear();
        activity.reviews.addAll(r.getResult());
        activity.reviewAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
