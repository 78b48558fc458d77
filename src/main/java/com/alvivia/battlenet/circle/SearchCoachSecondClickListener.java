/*
 * Click handler that calls searchByKeyword on the coach search screen for every click, whatever
 * view fired it.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SearchCoachSecondClickListener implements View.OnClickListener {

    final SearchCoachAct_ activity;

    SearchCoachSecondClickListener(SearchCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchByKeyword();
    }
}
