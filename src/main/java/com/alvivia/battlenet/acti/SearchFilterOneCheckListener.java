/*
 * Check listener that copies its checkbox state into showUpcoming on ActiSearchAct; applyFilter
 * later reads it.
 */
package com.alvivia.battlenet.acti;

import android.widget.CompoundButton;

class SearchFilterOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActiSearchAct searchAct;

    SearchFilterOneCheckListener(ActiSearchAct activity) {
        this.searchAct = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        searchAct.showUpcoming = isChecked;

    }
}
