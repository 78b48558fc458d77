package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Shared by the option views. The view tells onOptionClick which option was clicked.
 */
class ActiCreateRuleOptionClickListener implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	ActiCreateRuleOptionClickListener(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOptionClick(v);
	}

}
