/*
 * Moves the day selection in the time picker to the tapped calendar item and refreshes the shown
 * time text.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.CalendarItem;

class ActiCreateTimeCalendarClickListener implements View.OnClickListener {
    final ActiCreateTimeAct activity;

    ActiCreateTimeCalendarClickListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The old item is found through dayIndex, so it must be unchecked before the index moves.
        activity.calendarItems.get(activity.dayIndex.getValue()).setCheck(false);
        ((CalendarItem) view).setCheck(true);
        activity.dayIndex.setValue(activity.calendarItems.indexOf(view));
        // The view's tag must be a Long timestamp, which becomes year-month-day text.
        activity.selectedDate = DateUtils.formatTime(((Long) view.getTag()).longValue(), "yyyy-MM-dd");
        activity.updateTimeText();
    }
}
