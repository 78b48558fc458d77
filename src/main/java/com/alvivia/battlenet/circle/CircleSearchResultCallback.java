/*
 * When a circle lookup returns, stores it as selectedCircle and starts the circle detail screen
 * with its id under the CIRCLE_ID extra.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;

class CircleSearchResultCallback implements Response.Listener<CircleInfo> {
    final CircleSearchList activity;

    CircleSearchResultCallback(CircleSearchList circleSearchList) {
        this.activity = circleSearchList;
    }

    @Override
    public void onResponse(CircleInfo circleInfo) {
        this.activity.selectedCircle = circleInfo;
        Intent intent = new Intent(this.activity, CircleDetailAct2_.class);
        // The detail screen receives only the id, not the parsed circle.
        intent.putExtra("CIRCLE_ID", circleInfo.getCircle_id());
        this.activity.startActivity(intent);
    }
}
