/*
 * Hands the tapped view to onFeeTypeChanged on CircleCreateCoachMoneyAct_, which receives it to
 * tell the fee options apart.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachMoneySecondClickListener implements View.OnClickListener {
	final CircleCreateCoachMoneyAct_ activity;
	
	CoachMoneySecondClickListener(CircleCreateCoachMoneyAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onFeeTypeChanged(v);
	}
}
