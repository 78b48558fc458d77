/*
 * Success listener for ending a game: shows a toast that the match has finished and closes the
 * detail screen.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class GameEndedListener implements Response.Listener<Object> {
    final ActiDetailAct2 activity;

    GameEndedListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("本次球赛已完满结束");
        activity.finish();
    }

}
