/*
 * Confirms handing circle admin rights to one member. It dismisses dialogs, shows loading, and
 * queues a POST whose body CircleSettingChangeAdminRequest builds and whose success
 * CircleSettingChangeAdminResponseListener handles.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Request.Method;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class CircleSettingChangeAdminListener implements View.OnClickListener {
	final CircleDetailSettingAct activity;
	/**
	 * Member map bound at construction. The request reads its member_id and the response reads its
	 * nickname.
	 */
	final HashMap<String, String> member;
	
	CircleSettingChangeAdminListener(CircleDetailSettingAct act, 
			HashMap<String, String> mem){
		activity = act;
		member = mem;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		DialogUtils.showLoading(activity);
		ApiRequest<Object> request = new CircleSettingChangeAdminRequest(this, Method.POST, "http://app.circle-host.example/battlenet/jianghu/circle/change_admin", 
				new CircleSettingChangeAdminResponseListener(this));
		request.setTag("CircleDetailSettingAct");
		BNApplication.getRequestQueue().add(request);
	}
}
