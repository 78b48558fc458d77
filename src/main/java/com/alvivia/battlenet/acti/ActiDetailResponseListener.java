/*
 * Handles the activity detail response. A missing result or id closes the screen with a toast.
 * Otherwise the detail is stored, the related circle and member data are requested, and bindDetail
 * fills the screen. For type 1, the current user's side is chosen by admin id, and that side's
 * players from every match go into matchMemberList. Other types load the activity's circle when it
 * has one, and then the participant list.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailResponseListener implements Response.Listener<ActiDetailInfo> {
    final ActiDetailAct2 activity;

    ActiDetailResponseListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo result) {
        // A null body and a body without an activity id are both treated as a missing activity.
        if (result == null || result.getActivity_id() == null) {
            DialogUtils.showToast("此活动不存在");
            activity.finish();
            return;
        }
        activity.detail = result;
        if (activity.detail.getType() == 1) {
            // the admin of either circle sees his own side's players
            if (UserSession.getCurrentUser().getUser_id().equals(activity.detail.getCircle_info().getAdmin_id())) {
                activity.loadAggregateCircle(activity.detail.getCircle_id());
            } else if (UserSession.getCurrentUser().getUser_id().equals(activity.detail.getOpposite_circle_info().getAdmin_id())) {
                activity.loadAggregateCircle(activity.detail.getOpposite_circle_id());
            }
            // If the user admins neither circle, no circle is loaded and the list stays empty
            // after this clear.
            activity.matchMemberList.clear();
            for (PKDetailInfo pkDetail : activity.detail.getMatch_list()) {
                if (UserSession.getCurrentUser().getUser_id().equals(activity.detail.getCircle_info().getAdmin_id())) {
                    activity.matchMemberList.addAll(pkDetail.getPlayer1());
                } else if (UserSession.getCurrentUser().getUser_id().equals(activity.detail.getOpposite_circle_info().getAdmin_id())) {
                    activity.matchMemberList.addAll(pkDetail.getPlayer2());
                }
            }
        } else {
            // roll call lists the members of the activity's circle
            if (!TextUtils.isEmpty(activity.detail.getCircle_id())) {
                activity.loadAggregateCircle(activity.detail.getCircle_id());
            }
            activity.loadParticipants();
        }
        activity.bindDetail();
    }
}
