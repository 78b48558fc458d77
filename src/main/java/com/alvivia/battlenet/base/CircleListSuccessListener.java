/*
 * Fills AddMemberAct's circle list and id-keyed circle map from a loaded circle list, then
 * refreshes the adapter and hides the loading dialog.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListSuccessListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final AddMemberAct activity;

    CircleListSuccessListener(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> result) {
        // Only the list is cleared; circleMap keeps entries from earlier loads, and a repeated
        // circle id overwrites its map entry while the list gets both.
        this.activity.circles.clear();
        for (CircleInfo circle : result.getResult()) {
            this.activity.circleMap.put(circle.getCircle_id(), circle);
            this.activity.circles.add(circle);
        }
        this.activity.adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
