/*
 * Receives the parsed coach schedule list, rebuilds the activity's slots from it, refreshes the
 * grid and then closes the loading dialog.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleStats;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CoachListResponseListener implements Response.Listener<SimpleListResult<CircleStats>> {

    final CircleCoachSettingAct activity;

    @Override
    public void onResponse(SimpleListResult<CircleStats> simplelistresult) {
        // Slots must be rebuilt before notifying, since the adapter's count and cells read
        // activity.slots.
        activity.buildSlots(simplelistresult.getResult());
        activity.slotAdapter.notifyDataSetChanged();
        // As a Volley success listener, this runs only for responses that parsed, so this is the
        // only place shown that closes the loading dialog.
        DialogUtils.dismissLoading();
    }

    CoachListResponseListener(CircleCoachSettingAct circlecoachsettingact) {
        activity = circlecoachsettingact;
    }
}
