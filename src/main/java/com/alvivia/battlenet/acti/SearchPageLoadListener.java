/*
 * Success listener for the activity list. It replaces both allActivities and filteredActivities
 * with the returned items, and redraws the list only for a refresh load. The loading dialog is
 * hidden in either case.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class SearchPageLoadListener implements Response.Listener<SimpleListResult<ActiInfo>> {
    final ActiSearchAct searchAct;
    final boolean refresh;

    SearchPageLoadListener(ActiSearchAct activity, boolean refresh) {
        this.searchAct = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(SimpleListResult<ActiInfo> response) {
        searchAct.filteredActivities.clear();
        searchAct.allActivities.clear();
        // Both lists get the same items, so the filtered view starts unfiltered until applyFilter
        // runs.
        searchAct.filteredActivities.addAll(response.getResult());
        searchAct.allActivities.addAll(response.getResult());
        // Without refresh, the lists are updated but the screen keeps showing what it had.
        if (refresh) {
            searchAct.showList(searchAct.filteredActivities);
        }
        DialogUtils.dismissLoading();

    }

}
