/*
 * Handles a successful circle search reply. The result replaces both the full list and the
 * filtered list, so any filtering starts from everything returned. The adapter refresh then
 * redraws the rows and toggles the empty placeholder, and the loading dialog is closed.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleSearchListResponseListener implements Response.Listener<SimpleListResult<CircleInfo>> {

    final CircleSearchList searchList;
    CircleSearchListResponseListener(CircleSearchList circlesearchlist) {
        searchList = circlesearchlist;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> simplelistresult) {
        searchList.filteredCircles.clear();
        searchList.allCircles.clear();
        searchList.filteredCircles.addAll(simplelistresult.getResult());
        searchList.allCircles.addAll(simplelistresult.getResult());
        // This must come after both lists are filled, because the adapter reads filteredCircles
        // for its row count and its placeholder check.
        searchList.resultAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }

}
