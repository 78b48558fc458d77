package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The four level listeners all call onLevelClick with the clicked view.
 */
class ActiCreateRuleLevelClickListener1 implements View.OnClickListener {
	final ActiCreateRuleLevelAct_ activity;

	ActiCreateRuleLevelClickListener1(final ActiCreateRuleLevelAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onLevelClick(v);
	}

}
