/*
 * Handles a successful create-or-modify response for the ActiCreateAct form and picks one of three
 * outcomes from the activity's own state. In modify mode, or when the detail's type is 1, it sets
 * RESULT_OK and finishes. Otherwise it posts an event and stores the picked court as a default,
 * plus the circle when one is set. It then writes the server's new activity id onto the detail,
 * opens ActiInviteAct_ with that detail, and saves the detail as JSON.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

import java.util.HashMap;

class ActiCreateSuccessCallback implements Response.Listener<HashMap<String, String>>{
    final ActiCreateAct activity;

    ActiCreateSuccessCallback(ActiCreateAct act) {
        this.activity = act;
    }

    @Override
    public void onResponse(final HashMap<String, String> resp) {
        // modifyFlag is checked first, so an edit never reaches the type test or the invite
        // screen.
        if (activity.modifyFlag == true){
            DialogUtils.showToast("活动修改好啦！");
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
        else if (activity.detail.getType() == 1){ //if it's a match, just finish.
            DialogUtils.showToast("约战发起成功！");
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            // The type-1 path also tells MAIN_NEED_REFRESH listeners to reload.
            EventBus.post("MAIN_NEED_REFRESH", (Object) null);
            activity.finish();
        }
        else{
            DialogUtils.showToast("活动安排好了，老大");
            EventBus.post("ACTI_CREATE_SUCCESS", (Object) null);
            BNApplication.appComponent.lastPickCourtId().put(activity.detail.getCourt_info().getId());
            BNApplication.appComponent.lastPickCourtName().put(activity.detail.getCourt_info().getName());
            // Circle defaults are replaced only when a circle id was set, so an activity without a
            // circle keeps the earlier picks.
            if (!TextUtils.isEmpty(activity.detail.getCircle_id())){
                BNApplication.appComponent.lastPickCircleId().put((activity.detail.getCircle_id()));
                BNApplication.appComponent.lastPickCircleName().put(activity.detail.getCircle_name());
            }
            // The server's id for the new activity is copied onto the detail below before the
            // detail is handed on.
            String activity_id = resp.get("new_activity_id").toString();
            // finish() only schedules closing, so the startActivity call and the saving below
            // still run.
            activity.finish();
            Intent intent = new Intent(activity, ActiInviteAct_.class);
            activity.detail.setActivity_id(activity_id);
            intent.putExtra("ACTI_DETAIL", activity.detail);
            activity.startActivity(intent);
            // The saved JSON already carries the new activity id, because setActivity_id ran
            // first.
            String acti_detail = new Gson().toJson(activity.detail);
            BNApplication.appComponent.createActiDefaultValue().put(acti_detail);
        }
    }
}
