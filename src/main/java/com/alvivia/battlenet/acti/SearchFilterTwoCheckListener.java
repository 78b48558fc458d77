/*
 * Check listener that copies its checkbox state into showOngoing on ActiSearchAct; applyFilter
 * later reads it.
 */
package com.alvivia.battlenet.acti;

import android.widget.CompoundButton;

class SearchFilterTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActiSearchAct searchAct;

    SearchFilterTwoCheckListener(ActiSearchAct activity) {
        this.searchAct = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        searchAct.showOngoing = isChecked;
    }
}
