/*
 * After a successful transfer, shows a toast and writes the new admin's nickname into the settings
 * screen's adminText, without reloading the circle detail.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleSettingChangeAdminResponseListener implements Listener<Object> {
	final CircleSettingChangeAdminListener parent;
	
	CircleSettingChangeAdminResponseListener(CircleSettingChangeAdminListener p){
		parent = p;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("转移成功");
		parent.activity.adminText.setText(parent.member.get("nickname"));
	}
	
	
}
