/*
 * After a successful kick, shows a toast, drops the member from the settings list and refreshes
 * memberAdapter so the row disappears.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class CircleSettingRemoveResponseListener implements Listener<Object> {
	final CircleDetailSettingAct activity;
	final HashMap<String, String> member;
	
	CircleSettingRemoveResponseListener(CircleDetailSettingAct act, HashMap<String, String> mem){
		activity = act;
		member = mem;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("踢除成功");
		// Removal matches by equals, and HashMap equality compares keys and values, so a map equal
		// to this one is removed.
		activity.members.remove(member);
		activity.memberAdapter.notifyDataSetChanged();
	}

}
