package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Same handler as listener 4, passing the clicked view.
 */
class ActiCreateRuleClickListener5 implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	ActiCreateRuleClickListener5(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOptionClick(v);
	}

}
