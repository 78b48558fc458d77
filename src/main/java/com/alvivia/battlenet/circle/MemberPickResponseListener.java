/*
 * On a circle detail reply, replaces the picker's members with the reply's member list and redraws
 * the adapter, so the rows reflect the latest fetch.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class MemberPickResponseListener implements Response.Listener<CircleDetailInfo> {

    final MemberPick2Act memberPick;

    MemberPickResponseListener(MemberPick2Act memberpick2act) {
        memberPick = memberpick2act;
    }

    @Override
    public void onResponse(CircleDetailInfo circledetailinfo) {
        memberPick.members.clear();
        memberPick.members.addAll(circledetailinfo.getMember_list());
        memberPick.memberAdapter.notifyDataSetChanged();
    }
}
