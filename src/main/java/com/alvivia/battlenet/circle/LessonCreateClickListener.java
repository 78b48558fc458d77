/*
 * Opens the lesson setting screen for a chosen time slot. It hands over the circle id, the start
 * and end times and the circle's member list as intent extras, then closes the dialog that offered
 * the choice.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class LessonCreateClickListener implements View.OnClickListener {

    final Dialog dialog;

    final CircleCoachSettingAct activity;

    final String startTime;

    final String endTime;

    LessonCreateClickListener(CircleCoachSettingAct activity, String startTime,
                              String endTime, Dialog dialog) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CircleCoachLessonSettingAct_.class);
        intent.putExtra("CIRCLE_ID", activity.circleId);
        intent.putExtra("START_TIME", startTime);
        intent.putExtra("END_TIME", endTime);
        // circleDetail must already be loaded when this runs, or this line throws.
        intent.putExtra("MEMBER_LIST", activity.circleDetail.getMember_list());
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
