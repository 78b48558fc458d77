/*
 * Handles a rank response that is a plain list of row maps: appends them to the given adapter,
 * refreshes it and toggles the layout's empty placeholder; unlike the info callback it sets no
 * title.
 */
package com.alvivia.battlenet.circle;

import android.widget.LinearLayout;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CircleRankListCallback implements Response.Listener<SimpleListResult<HashMap<String, String>>> {
    final CircleRankAct activity;
    final CircleRankAdapter adapter;
    final LinearLayout layout;

    CircleRankListCallback(CircleRankAct circleRankAct, CircleRankAdapter circleRankAdapter, LinearLayout linearLayout) {
        this.activity = circleRankAct;
        this.adapter = circleRankAdapter;
        this.layout = linearLayout;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> simpleListResult) {
        DialogUtils.dismissLoading();
        // Rows are appended, not replaced, and the empty check counts every row held, so earlier
        // rows keep the placeholder off.
        this.adapter.items.addAll(simpleListResult.getResult());
        this.adapter.notifyDataSetChanged();
        if (this.adapter.items.size() == 0) {
            DialogUtils.addNoneView(this.layout, this.activity);
        } else {
            DialogUtils.removeNoneView(this.layout, this.activity);
        }
    }
}
