package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * After a schedule update succeeds, shows a toast and calls the activity's fetchCalendar to fetch
 * the calendar again.
 */
class SettingSuccessListener implements Response.Listener<Object> {

    final CircleCoachSettingAct activity;

    @Override
    public void onResponse(Object obj) {
        DialogUtils.showToast("\u8BBE\u7F6E\u6210\u529F");
        activity.fetchCalendar();
    }

    SettingSuccessListener(CircleCoachSettingAct circlecoachsettingact) {
        activity = circlecoachsettingact;
    }
}
