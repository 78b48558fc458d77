/*
 * Handles the navigation bar's right button on the invite screen. It gathers every member marked
 * picked in circleMap into the activity's selectedMemberIds, then checks that there is someone to
 * invite and a target, and sends one invite request per target.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

class InviteClickListener implements View.OnClickListener {
    final InviteTennisAct activity;

    InviteClickListener(InviteTennisAct activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // selectedMemberIds is only added to here, so it accumulates ids across presses; because
        // it is a set, a member picked in several circles is kept once.
        for (Map.Entry<String, CircleInfo> circleEntry : this.activity.circleMap.entrySet()) {
            for (HashMap member : circleEntry.getValue().getMember_list()) {
                if (Boolean.valueOf((String) member.get("hasPick")).booleanValue()) {
                    ((HashSet) this.activity.selectedMemberIds).add(member.get("member_id"));
                }
            }
        }
        if (this.activity.selectedMemberIds.size() == 0) {
            DialogUtils.showToast("请选择你想邀请的球友");
        } else if (TextUtils.isEmpty(this.activity.activityId) && TextUtils.isEmpty(this.activity.circleId)) {
            DialogUtils.showToast("数据有问题，请重试");
        } else {
            // When both an activity id and a circle id are present, two requests go out, one per
            // endpoint, and each carries both ids and the same invitee list.
            if (!TextUtils.isEmpty(this.activity.activityId)) {
                this.activity.sendInvite("http://api.courtbook.example/battlenet/jianghu/activity/invite_to_join_activity");
            }
            if (!TextUtils.isEmpty(this.activity.circleId)) {
                this.activity.sendInvite("http://api.courtbook.example/battlenet/jianghu/circle/invite_to_join_circle");
            }
        }
    }
}
