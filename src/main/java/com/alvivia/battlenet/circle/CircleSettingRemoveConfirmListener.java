/*
 * Handles the confirmation for kicking a member: closes dialogs through DialogUtils.dismissAll,
 * then calls kickMember with the member map bound at construction.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class CircleSettingRemoveConfirmListener implements View.OnClickListener {
	final CircleDetailSettingAct activity;
	final HashMap<String, String> member;
	
	CircleSettingRemoveConfirmListener(CircleDetailSettingAct act, HashMap<String, String> m){
		activity = act;
		member = m;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
		activity.kickMember(member);
	}
}
