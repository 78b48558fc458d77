/*
 * Connects the calendar list's pull-down and load-more gestures to MainActivity.loadUserCalendar,
 * using MainActivity.endTime as the moving end of the loaded window.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.RefreshListener;

/**
 * Pull down reloads the whole window; load more adds the next 30 days after its end.
 */
class ListViewListener implements RefreshListener {

    final MainActivity activity;

    ListViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.loadUserCalendar(true, activity.startTime, activity.endTime);
    }

    @Override
    public void loadMore() {
        String start = activity.endTime;
        // 30 * 86400000 ms is 30 days. endTime is advanced before the request, so the new request
        // covers the old end up to the new end.
        activity.endTime = DateUtils.formatTime(DateUtils.parseTime(start, "yyyy-MM-dd HH:mm:ss") + 30 * 86400000L,
                "yyyy-MM-dd HH:mm:ss");
        activity.loadUserCalendar(false, start, activity.endTime);
    }

}
