/*
 * Success callback of the coach circle request: clears the loading dialog and starts
 * CircleCoachSettingAct_ with two extras.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.CircleCoachSettingAct_;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Opens the coach's time setting for the loaded coach circle.
 */
class CircleInfoListener implements Response.Listener<CircleDetailInfo> {

    final MainActivity activity;

    CircleInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CircleDetailInfo response) {
        DialogUtils.dismissLoading();
        Intent intent = new Intent(activity, CircleCoachSettingAct_.class);
        // The circle id comes from the user panel's user info, not from the response, so
        // userPanel.userInfo must still be set when the response arrives.
        intent.putExtra("CIRCLE_ID", activity.userPanel.userInfo.getCoach_circle_id());
        // putExtra takes the whole detail object, which requires CircleDetailInfo to be
        // Serializable or Parcelable.
        intent.putExtra("CIRCLE_DETAIL_INFO", response);
        activity.startActivity(intent);
    }

}
