/*
 * Success callback of the activity-info request: hands the loaded detail and the originating
 * message together to addActivityCard.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

/**
 * Activity message subtype 5: shows the changed activity as a banner card.
 */
class ActivityInfoListener implements Response.Listener<ActiDetailInfo> {

    final MainActivity activity;
    final ActiMessage message;

    ActivityInfoListener(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        // The message is captured at construction because the callback receives only the response.
        activity.addActivityCard(response, message);
    }

}
