/*
 * Forwards a tap to openMemberPicker on CircleDetailSettingAct_; the clicked view is not passed
 * on.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSettingOpenListener implements View.OnClickListener {
	
	final CircleDetailSettingAct_ activity;
	
	CircleSettingOpenListener(CircleDetailSettingAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.openMemberPicker();
	}

}
