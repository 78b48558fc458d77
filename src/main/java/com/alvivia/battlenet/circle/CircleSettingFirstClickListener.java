/*
 * Passes the clicked view to onPermissionClick, so CircleDetailSettingAct_ can tell which view was
 * tapped.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSettingFirstClickListener implements View.OnClickListener {
	
	final CircleDetailSettingAct_ activity;
	
	CircleSettingFirstClickListener(CircleDetailSettingAct_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onPermissionClick(v);
	}

}
