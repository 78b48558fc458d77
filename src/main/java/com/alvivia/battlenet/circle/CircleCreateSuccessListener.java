/*
 * Handles a successful circle creation. It shows a toast, posts CIRCLE_CREATE_SUCCESS on the event
 * bus and builds a CircleDetailInfo from the server's new id plus the form values the activity
 * still holds. It then adds the current user's member data, opens the invite screen and closes the
 * form.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

import java.util.HashMap;

class CircleCreateSuccessListener implements Response.Listener<HashMap<String, String>> {

    final CircleCreateAct2 activity;

    @Override
    public void onResponse(HashMap<String, String> hashmap) {
        DialogUtils.showToast("\u4E00\u4E2A\u4F20\u5947\u7684\u7403\u4F1A\u8BDE\u751F\u4E86");
        EventBus.post("CIRCLE_CREATE_SUCCESS", (Object) null);
        CircleDetailInfo circledetailinfo = new CircleDetailInfo();
        circledetailinfo.setCircle_info(new CircleInfo());
        Intent intent = new Intent(activity, CircleInviteAct_.class);
        // The response map should carry new_circle_id; if the key is missing, HashMap.get returns
        // null and the circle id is set to null.
        circledetailinfo.getCircle_info().setCircle_id(hashmap.get("new_circle_id"));
        circledetailinfo.getCircle_info().setName(activity.nameItem.getValue());
        circledetailinfo.getCircle_info().setHome(activity.selectedCourt.getName());
        circledetailinfo.getCircle_info().setLocal_pic_name(activity.sysFlagRes);
        // joinType and circleType are strings in the form, and Integer.valueOf turns "2" into 2.
        // Either call throws NumberFormatException when the string is not a decimal number.
        circledetailinfo.getCircle_info().setPermission_rule(Integer.valueOf(activity.joinType));
        circledetailinfo.getCircle_info().setType(Integer.valueOf(activity.circleType));
        circledetailinfo.getCircle_info().setIntroduction(activity.ruleItem.getValue());
        intent.putExtra("CIRCLE_DETAIL_INFO", circledetailinfo);
        // The member extras come from UserSession, so a current user must be present here; numeric
        // fields are turned into strings first.
        HashMap hashmap1 = new HashMap();
        hashmap1.put("image_url", UserSession.getCurrentUser().getPic_url());
        hashmap1.put("local_pic_name", UserSession.getCurrentUser().getLocal_pic_name());
        hashmap1.put("jianghu_level", String.valueOf(UserSession.getCurrentUser().getJianghu_level()));
        hashmap1.put("member_id", String.valueOf(UserSession.getCurrentUser().getUser_id()));
        intent.putExtra("MEMBER_INFO", hashmap1);
        activity.startActivity(intent);
        // Finishing after starting the invite screen takes the form off the back stack.
        activity.finish();
    }

    CircleCreateSuccessListener(CircleCreateAct2 circlecreateact2) {
        activity = circlecreateact2;
    }
}
