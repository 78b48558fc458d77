/*
 * Builds the parameters for creating or editing an activity, reading every value from the detail
 * object on ActiCreateAct when getParams runs rather than when the request is built. Unset
 * optional fields are left out, and the court and circle ids fall back to the last ids picked
 * through BNApplication's app component.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

class ActiCreateRequest extends ApiRequest<HashMap<String, String>>{

    final ActiCreateAct activity;

    ActiCreateRequest(ActiCreateAct activity,
                      int method, String url, Response.Listener<HashMap<String, String>> result){
      super(method, url, result);
      this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // In edit mode the existing activity_id is sent; otherwise the same fields describe a new
        // activity.
        if(activity.modifyFlag){
            params.put("activity_id", activity.detail.getActivity_id());
        }
        params.put("name", activity.detail.getName());
        // start_time is held in seconds, and the long literal keeps the product 64-bit, so 90
        // becomes 90000 ms before formatting.
        params.put("start_time", DateUtils.formatTime(activity.detail.getStart_time()*1000l, "yyyy-MM-dd HH:mm:ss"));
        // A court without an id falls back to the last picked court id.
        if(activity.detail.getCourt_info().getId()!=null){
            params.put("location_id", activity.detail.getCourt_info().getId());
        }else{
            params.put("location_id", BNApplication.appComponent.lastPickCourtId().get());
        }

        if(!TextUtils.isEmpty(activity.detail.getIntroduction())){
            params.put("introduction",activity.detail.getIntroduction());
        }

        params.put("private", String.valueOf(activity.detail.getPrivateValue()));
        // With no circle id, the last picked circle id is used only when a circle name is set and
        // that id is non-empty; otherwise circle_id is omitted.
        if(!TextUtils.isEmpty(activity.detail.getCircle_id())) {
            params.put("circle_id", activity.detail.getCircle_id());
        }else if(!TextUtils.isEmpty(activity.detail.getCircle_name())  && !TextUtils.isEmpty(BNApplication.appComponent.lastPickCircleId().get())){
            params.put("circle_id", BNApplication.appComponent.lastPickCircleId().get());
        }

        // A negative min_level is left out.
        if(activity.detail.getMin_level() >= 0) {
            params.put("min_level", String.valueOf(activity.detail.getMin_level()));
        }

        // A zero or negative total_cost also drops cost_detail.
        if(activity.detail.getTotal_cost() > 0) {
            params.put("total_cost", String.valueOf(activity.detail.getTotal_cost()));
            params.put("cost_detail", String.valueOf(activity.detail.getCost_detail_str()));
        }
        // Only type 1 sends type, opposite_circle_id and rule; other types send no type key.
        if(1==activity.detail.getType()){
            params.put("type", String.valueOf(activity.detail.getType()));
            params.put("opposite_circle_id",activity.detail.getOpposite_circle_id());
            params.put("rule",activity.detail.getRule());
        }
        return UrlHelper.addUserParams(params);
    }

}
