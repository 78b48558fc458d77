/*
 * Success callback of the calendar request; refresh and start are captured per request, and it
 * updates MainActivity's calendarItems, list adapter, list view and banner state.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Fills the calendar list: a refresh replaces it, a load-more appends to it. The first full load
 * also puts today's activities and the unread messages into the banner and marks today.
 */
class CalendarResponseListener implements Response.Listener<UserCalendarItem> {

    final MainActivity activity;
    final boolean refresh;
    final String start;

    CalendarResponseListener(MainActivity activity, boolean refresh, String start) {
        this.activity = activity;
        this.refresh = refresh;
        this.start = start;
    }

    @Override
    public void onResponse(UserCalendarItem response) {
        DialogUtils.dismissLoading();
        // On refresh the old items are cleared first so a reload does not duplicate them;
        // load-more keeps them and appends.
        if (refresh) {
            activity.calendarItems.clear();
        }
        activity.calendarItems.addAll(response.getItem_list());
        activity.buildDayList();
        activity.listAdapter.notifyDataSetChanged();
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // Only a refresh whose start equals the screen's current startTime sets up today; a
        // response for an older start value, or any load-more, skips it.
        if (refresh && start.equals(activity.startTime)) {
            activity.pickToday();
            // A non-empty activityItems means the banner was already filled, so later refreshes do
            // not add today's cards again.
            if (activity.activityItems.isEmpty()) {
                // Today's midnight formatted as yyyy-MM-dd is compared as text with each item's
                // date string, and only type 1 items match.
                String today = DateUtils.formatTime(DateUtils.getTodayStartMillis(), "yyyy-MM-dd");
                for (UserCalendarItem.ChildItem item : activity.calendarItems) {
                    if (item.getType() == 1 && today.equals(item.getDateStr())) {
                        activity.activityItems.add(item);
                    }
                }
                activity.addCalendarItemViews();
                activity.loadUnreadMessages();
                // Runs last so the dots and the banner's visibility reflect every card and message
                // added above.
                activity.bannerAdapter.notifyDataChanged();
            }
        }
    }

}
