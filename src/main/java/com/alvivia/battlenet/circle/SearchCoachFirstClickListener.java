/*
 * Click handler that calls toggleFilterPanel on the coach search screen for each click, ignoring
 * which view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SearchCoachFirstClickListener implements View.OnClickListener {

    final SearchCoachAct_ activity;

    SearchCoachFirstClickListener(SearchCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFilterPanel();
    }
}
