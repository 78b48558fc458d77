package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The click opens the level screen on ActiCreateRuleAct_.
 */
class ActiCreateRuleClickListener3 implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	
	ActiCreateRuleClickListener3(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLevel();
	}

}
