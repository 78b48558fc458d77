/*
 * Forwards every click on its view to the owning screen's finishWithDetail method, whichever view
 * was clicked.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleActClickListener implements View.OnClickListener {
	final ActiCreateRuleAct activity;

	ActiCreateRuleActClickListener(final ActiCreateRuleAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithDetail();
	}

}
