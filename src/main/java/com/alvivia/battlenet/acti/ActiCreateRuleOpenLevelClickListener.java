/*
 * Each click calls openLevel on the ActiCreateRuleAct_ passed to the constructor; the clicked view
 * is not passed on.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleOpenLevelClickListener implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	
	ActiCreateRuleOpenLevelClickListener(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLevel();
	}

}
