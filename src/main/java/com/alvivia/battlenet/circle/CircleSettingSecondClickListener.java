/*
 * Passes the clicked view on to onPermissionClick, so CircleDetailSettingAct_ handles this option
 * through the same method as the first.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSettingSecondClickListener implements View.OnClickListener {
	
	final CircleDetailSettingAct_ activity;
	
	CircleSettingSecondClickListener(CircleDetailSettingAct_ act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onPermissionClick(v);
	}

}
