package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Shares onOptionClick with listener 5. The view tells the handler which option was clicked.
 */
class ActiCreateRuleClickListener4 implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	ActiCreateRuleClickListener4(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOptionClick(v);
	}

}
