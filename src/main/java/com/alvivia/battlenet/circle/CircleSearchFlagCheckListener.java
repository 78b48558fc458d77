/*
 * Checkbox listener that copies the new checked state into includeDoubles; nothing is refiltered
 * until the confirm button runs applyFilter.
 */
package com.alvivia.battlenet.circle;

import android.widget.CompoundButton;

class CircleSearchFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CircleSearchList searchList;

    CircleSearchFlagCheckListener(CircleSearchList circleSearchList) {
        this.searchList = circleSearchList;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.searchList.includeDoubles = z;
    }
}
