/*
 * Check-change handler that passes both the toggled button and its new state to onFreeOnlyChanged
 * on the coach search screen.
 */
package com.alvivia.battlenet.circle;

import android.widget.CompoundButton;

class SearchCoachCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SearchCoachAct_ activity;

    SearchCoachCheckedListener(SearchCoachAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onFreeOnlyChanged(buttonView, isChecked);
    }
}
