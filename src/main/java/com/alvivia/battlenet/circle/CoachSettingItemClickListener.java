/*
 * Forwards a tap on a grid item to the activity's onSlotClick, passing only the adapter position;
 * the clicked view and the row id are ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CoachSettingItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final CircleCoachSettingAct_ activity;

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.onSlotClick(i);
    }

    CoachSettingItemClickListener(CircleCoachSettingAct_ circlecoachsettingact_) {
        activity = circlecoachsettingact_;
    }
}
