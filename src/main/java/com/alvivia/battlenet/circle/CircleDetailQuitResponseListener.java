/*
 * After a successful quit, shows a toast and finishes the detail activity, which it reaches
 * through the parent listener.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailQuitResponseListener implements Listener<Object> {
	final CircleDetailQuitListener parent;
	
	CircleDetailQuitResponseListener(CircleDetailQuitListener p){
		parent = p;
		
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("退出成功");
		parent.activity.finish();
	}
}
