/*
 * Handles a successful court list reply. The courts list is replaced with the result, one map
 * marker is added per court, the list adapter redraws, and the loading dialog closes.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.Iterator;

class CourtListResponseListener implements Response.Listener<SimpleListResult<CourtInfo>> {

    final CourtListAct courtList;

    CourtListResponseListener(CourtListAct courtlistact) {
    	courtList = courtlistact;
    }

    @Override
    public void onResponse(SimpleListResult<CourtInfo> simplelistresult) {
        courtList.courts.clear();
        courtList.courts.addAll(simplelistresult.getResult());
        // The loop runs over the list after it is refilled, so a marker is added for each court in
        // the new result, and an empty result adds none.
        Iterator<CourtInfo> iter = courtList.courts.iterator();
        while(iter.hasNext()){
        	CourtInfo court = iter.next();
        	courtList.addMarker(court);
        }
        // The adapter refresh follows the markers.
        courtList.adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }

}
