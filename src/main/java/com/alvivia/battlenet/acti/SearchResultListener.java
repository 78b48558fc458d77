/*
 * Success listener for the search results: it fills nearActivities from the response, shows that
 * list and hides the loading dialog.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class SearchResultListener implements Response.Listener<SimpleListResult<ActiInfo>> {
    final ActiSearchAct searchAct;

    SearchResultListener(ActiSearchAct activity) {
        this.searchAct = activity;
    }

    @Override
    public void onResponse(SimpleListResult<ActiInfo> response) {
        // nearActivities is replaced as a whole and then shown.
        searchAct.nearActivities.clear();
        // An empty result leaves nearActivities empty, and an empty list is shown.
        searchAct.nearActivities.addAll(response.getResult());
        searchAct.showList(searchAct.nearActivities);
        // The loading dialog is hidden only after the list is shown.
        DialogUtils.dismissLoading();
    }

}
