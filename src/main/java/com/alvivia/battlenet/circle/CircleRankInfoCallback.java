/*
 * Handles a rank response that carries rows and a title: appends rows to the given adapter, stores
 * the title, toggles the layout's empty placeholder, and updates the navigation bar from the
 * activity's comprehensiveAdapter.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleRankInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleRankInfoCallback implements Response.Listener<CircleRankInfo> {
    final CircleRankAct activity;
    final CircleRankAdapter adapter;
    final LinearLayout layout;

    CircleRankInfoCallback(CircleRankAct circleRankAct, CircleRankAdapter circleRankAdapter, LinearLayout linearLayout) {
        this.activity = circleRankAct;
        this.adapter = circleRankAdapter;
        this.layout = linearLayout;
    }

    @Override
    public void onResponse(CircleRankInfo circleRankInfo) {
        // The loading dialog closes first, before any list work runs.
        DialogUtils.dismissLoading();
        // addAll appends without clearing, so a second response for the same adapter adds to the
        // rows already held.
        this.adapter.items.addAll(circleRankInfo.getResult());
        this.adapter.setTitle(circleRankInfo.getTitle());
        this.adapter.notifyDataSetChanged();
        if (this.adapter.items.size() == 0) {
            DialogUtils.addNoneView(this.layout, this.activity);
        } else {
            DialogUtils.removeNoneView(this.layout, this.activity);
        }
        // The title is read from comprehensiveAdapter, not this callback's adapter, and an empty
        // title leaves the bar unchanged.
        if (!TextUtils.isEmpty(this.activity.comprehensiveAdapter.getTitle())) {
            this.activity.navigationBar.setTitleText(this.activity.comprehensiveAdapter.getTitle());
        }
    }
}
