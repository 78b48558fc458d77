/*
 * Reads the member map stored as the clicked view's tag and asks CircleDetailSettingAct to confirm
 * kicking that member.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import java.util.HashMap;

class CircleSettingMemberClickListener implements View.OnClickListener {
	final CircleDetailSettingAct activity;
	
	CircleSettingMemberClickListener(CircleDetailSettingAct act){
		activity = act;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// The tag must be a HashMap<String, String>; any other type fails this cast.
		HashMap<String, String> member = (HashMap<String, String>)v.getTag();
		activity.confirmKickMember(member);
	}
}
