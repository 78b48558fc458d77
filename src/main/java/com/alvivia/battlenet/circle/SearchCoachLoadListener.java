/*
 * Replaces the search screen's circles with a loaded result, refreshes the adapter and hides the
 * loading dialog.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class SearchCoachLoadListener implements Response.Listener<SimpleListResult<CircleInfo>> {

    final SearchCoachAct activity;

    SearchCoachLoadListener(SearchCoachAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> r) {
        // The list is cleared and refilled in place because CircleListAdapter2 reads this same
        // list object; a null result list would make addAll throw.
        activity.circles.clear();
        activity.circles.addAll(r.getResult());
        activity.circleAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
