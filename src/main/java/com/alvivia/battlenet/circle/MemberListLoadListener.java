/*
 * Once the circle detail arrives, it keeps the member list on the setting screen and opens the
 * member picker with that list.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class MemberListLoadListener implements Response.Listener<CircleDetailInfo> {

    final CircleCoachLessonSettingAct activity;

    MemberListLoadListener(CircleCoachLessonSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CircleDetailInfo r) {
        activity.memberList = r.getMember_list();

        Intent intent = new Intent(activity, MemberPick2Act_.class);
        intent.putExtra("MEMBER_LIST", activity.memberList);
        // Request code 203 is the value the setting screen must match when the picker returns.
        activity.startActivityForResult(intent, 203);
    }
}
