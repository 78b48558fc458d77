/*
 * Item click handler for the coach search list that hands only the tapped row's position to
 * openCircleDetail on the search screen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class SearchCoachItemClickListener implements AdapterView.OnItemClickListener {

    final SearchCoachAct_ activity;

    SearchCoachItemClickListener(SearchCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openCircleDetail(position);
    }
}
