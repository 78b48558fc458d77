/*
 * Item click handler for the circle list that passes only the tapped row's position to
 * onCircleClick on the my-circle screen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class MyCircleItemClickListener implements AdapterView.OnItemClickListener {

    final MyCircleAct_ activity;

    MyCircleItemClickListener(MyCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onCircleClick(position);
    }
}
