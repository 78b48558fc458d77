/*
 * Each click calls openDesc on the ActiCreateRuleAct_ passed to the constructor; the clicked view
 * is not passed on.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleOpenDescClickListener implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;

	ActiCreateRuleOpenDescClickListener(final ActiCreateRuleAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openDesc();
	}

}
