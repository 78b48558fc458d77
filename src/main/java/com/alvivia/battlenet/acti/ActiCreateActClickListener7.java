package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The click opens the rule level screen on ActiCreateAct_.
 */
class ActiCreateActClickListener7 implements View.OnClickListener {
	final ActiCreateAct_ activity;

	ActiCreateActClickListener7(final ActiCreateAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRuleLevel();
	}

}
