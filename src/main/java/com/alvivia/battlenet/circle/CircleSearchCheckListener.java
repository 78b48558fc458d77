/*
 * Checkbox listener that stores the new checked state in the search list's includeSingles flag;
 * the filter is applied later by the confirm button.
 */
package com.alvivia.battlenet.circle;

import android.widget.CompoundButton;

class CircleSearchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CircleSearchList searchList;

    CircleSearchCheckListener(CircleSearchList circleSearchList) {
        this.searchList = circleSearchList;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.searchList.includeSingles = z;
    }
}
