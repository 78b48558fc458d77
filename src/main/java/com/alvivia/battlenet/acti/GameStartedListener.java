/*
 * Success listener for starting a game: shows a toast and reloads the activity info.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class GameStartedListener implements Response.Listener<Object> {
    final ActiDetailAct2 activity;
    final String notice;

    GameStartedListener(ActiDetailAct2 activity, String activityId) {
        this.activity = activity;
        this.notice = activityId;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("本次球赛已经开始了");
        // notice holds the activity id given to the constructor, so the reload uses that id rather
        // than activity.activityId.
        activity.loadActivityInfo(notice);
    }
}
