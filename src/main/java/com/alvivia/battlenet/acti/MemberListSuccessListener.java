/*
 * Success listener that replaces the detail screen's member list with the members of the loaded
 * circle.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class MemberListSuccessListener implements Response.Listener<CircleDetailInfo> {
    final ActiDetailAct2 activity;

    MemberListSuccessListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CircleDetailInfo response) {
        // The list is cleared and refilled in place, so anything holding memberList sees the new
        // members.
        activity.memberList.clear();
        activity.memberList.addAll(response.getMember_list());
    }
}
