/*
 * Forwards a tap to saveCircleInfo on CircleDetailSettingAct; the clicked view is not used.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSettingActionListener implements View.OnClickListener {
	final CircleDetailSettingAct activity;
	
	CircleSettingActionListener(CircleDetailSettingAct act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveCircleInfo();
	}
}
