/*
 * Each click calls openMoney on the ActiCreateRuleAct_ passed to the constructor; the clicked view
 * is not passed on.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleOpenMoneyClickListener implements View.OnClickListener {
	final ActiCreateRuleAct_ activity;
	
	ActiCreateRuleOpenMoneyClickListener(final ActiCreateRuleAct_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMoney();
	}

}
