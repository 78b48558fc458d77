/*
 * Click handler for one calendar entry that opens the detail of the activity its content refers
 * to.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.main.vo.UserCalendarItem;

import android.view.View;

class CalendarItemClickListener implements View.OnClickListener {

    final MainActivity activity;
    final UserCalendarItem.ChildItem item;

    CalendarItemClickListener(MainActivity activity, UserCalendarItem.ChildItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Unlike the banner card handlers, it leaves bannerViews untouched.
        activity.openActivityDetail(item.getContent().getActivity_id());
    }

}
