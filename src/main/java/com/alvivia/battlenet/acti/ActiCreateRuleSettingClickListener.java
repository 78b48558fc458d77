/*
 * Calls openRuleSetting on the ActiCreateAct_ given at construction for each click; the clicked
 * view itself is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleSettingClickListener implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateRuleSettingClickListener(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRuleSetting();
	}

}
