/*
 * Item click listener that passes the tapped row position, not the row id, to returnSelectedCircle
 * on the list activity.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CircleListItemClickListener implements AdapterView.OnItemClickListener {
    final CircleListAct_ activity;

    CircleListItemClickListener(CircleListAct_ circleListAct_) {
        this.activity = circleListAct_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.returnSelectedCircle(i);
    }
}
