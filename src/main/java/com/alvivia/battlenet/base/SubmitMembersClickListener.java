/*
 * Collects every picked member from AddMemberAct's circles, checks that there is someone to invite
 * and a target id, then joins the ids and sends the invite to the activity, the circle or both.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class SubmitMembersClickListener implements View.OnClickListener {
    final AddMemberAct activity;

    SubmitMembersClickListener(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    public void onClick(View v) {
        for (Map.Entry<String, CircleInfo> circleEntry : this.activity.circleMap.entrySet()) {
            for (HashMap<String, String> member : circleEntry.getValue().getMember_list()) {
                if (Boolean.valueOf(member.get("hasPick")).booleanValue()) {
                    // Ids are appended to activity.memberIds without clearing it here, and a
                    // member picked in two circles is added twice.
                    this.activity.memberIds.add(member.get("member_id"));
                }
            }
        }
        if (this.activity.memberIds.size() == 0) {
            DialogUtils.showToast("请选择球友");
        } else if (TextUtils.isEmpty(this.activity.activityId) && TextUtils.isEmpty(this.activity.circleId)) {
            DialogUtils.showToast("数据有问题，请重试");
        } else {
            // Join example: ids "12" and "34" build "12,34," and the trailing comma is cut to give
            // "12,34"; the list is non-empty here, so there is always a comma to cut.
            String inviteeList = "";
            for (String memberId : this.activity.memberIds) {
                inviteeList = inviteeList + memberId + ",";
            }
            inviteeList = inviteeList.substring(0, inviteeList.length() - 1);
            Logger.log("AddMemberAct", inviteeList);
            // Both checks run independently, so when activityId and circleId are both set, two
            // requests go out.
            if (!TextUtils.isEmpty(this.activity.activityId)) {
                this.activity.inviteMember("http://api.example/battlenet/jianghu/activity/sign_in_for_other", inviteeList);
            }
            if (!TextUtils.isEmpty(this.activity.circleId)) {
                this.activity.inviteMember("http://api.example/battlenet/jianghu/circle/invite_to_join_circle", inviteeList);
            }
        }
    }
}
