/*
 * Moves the time-slot selection to the tapped item and refreshes the shown time text.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.widget.TimeItem;

class ActiCreateTimeSlotClickListener implements View.OnClickListener {
    final ActiCreateTimeAct activity;

    ActiCreateTimeSlotClickListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.timeItems.get(activity.slotIndex.getValue()).setCheck(false);
        ((TimeItem) view).setCheck(true);
        activity.slotIndex.setValue(activity.timeItems.indexOf(view));
        // timeValues runs parallel to timeItems, so the slot's index also picks its time value.
        activity.selectedTime = activity.timeValues.get(activity.slotIndex.getValue());
        activity.updateTimeText();
    }
}
