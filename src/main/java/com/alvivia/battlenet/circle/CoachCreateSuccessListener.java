/*
 * After a coach circle is created, posts CIRCLE_CREATE_SUCCESS on the EventBus, builds a circle
 * summary from the new id and the locally held params, and replaces this screen with the invite
 * screen.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

import java.util.HashMap;

class CoachCreateSuccessListener implements Response.Listener<HashMap<String, String>> {
    final CircleCreateCoachAct activity;

    CoachCreateSuccessListener(CircleCreateCoachAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast("一个传奇的球会诞生了");
        EventBus.post("CIRCLE_CREATE_SUCCESS", (Object) null);
        CircleDetailInfo circleDetailInfo = new CircleDetailInfo();
        // The circle info is set here because every line below writes its fields through
        // getCircle_info().
        circleDetailInfo.setCircle_info(new CircleInfo());
        Intent intent = new Intent(activity, CircleCreateCoachInviteAct_.class);
        // Only the circle id comes from the response, and the other fields come from
        // activity.params; a key missing there, such as fee, sets null.
        circleDetailInfo.getCircle_info().setCircle_id(response.get("new_circle_id"));
        circleDetailInfo.getCircle_info().setName(activity.params.get("name"));
        circleDetailInfo.getCircle_info().setFee(activity.params.get("fee"));
        circleDetailInfo.getCircle_info().setIntroduction(activity.params.get("introduction"));
        circleDetailInfo.getCircle_info().setRequired_level_str(activity.params.get("required_level"));
        // activity.coachInfo must already be non-null here; CoachInfoResponseListener sets it when
        // the coach info arrives.
        circleDetailInfo.getCircle_info().setReal_name(activity.coachInfo.getCoach_info().getReal_name());
        intent.putExtra("CIRCLE_DETAIL_INFO", circleDetailInfo);
        activity.startActivity(intent);
        // Calling finish after startActivity takes this screen off the back stack, so going back
        // from the invite screen skips it.
        activity.finish();
    }
}
