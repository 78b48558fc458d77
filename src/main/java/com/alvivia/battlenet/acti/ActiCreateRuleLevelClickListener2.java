package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Same handler as the other level listeners, passing the clicked view.
 */
class ActiCreateRuleLevelClickListener2 implements View.OnClickListener {
	final ActiCreateRuleLevelAct_ activity;

	ActiCreateRuleLevelClickListener2(final ActiCreateRuleLevelAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onLevelClick(v);
	}

}
