/*
 * Forwards the clicked view to onFeeTypeChanged on CircleCreateCoachMoneyAct_, the same method the
 * other fee-option listeners call.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachMoneyFourthClickListener implements View.OnClickListener {
	final CircleCreateCoachMoneyAct_ activity;
	
	CoachMoneyFourthClickListener(CircleCreateCoachMoneyAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onFeeTypeChanged(v);
	}
}
