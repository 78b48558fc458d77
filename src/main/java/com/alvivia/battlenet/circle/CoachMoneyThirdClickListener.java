/*
 * Passes the clicked view to onFeeTypeChanged on CircleCreateCoachMoneyAct_, sharing that single
 * handler with the other fee-option listeners.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachMoneyThirdClickListener implements View.OnClickListener {
	final CircleCreateCoachMoneyAct_ activity;
	
	CoachMoneyThirdClickListener(CircleCreateCoachMoneyAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onFeeTypeChanged(v);
	}
}
