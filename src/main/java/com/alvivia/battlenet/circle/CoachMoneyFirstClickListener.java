/*
 * Passes the clicked view to onFeeTypeChanged on CircleCreateCoachMoneyAct_, so one method can
 * branch on which option was tapped.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CoachMoneyFirstClickListener implements View.OnClickListener {
	final CircleCreateCoachMoneyAct_ activity;
	
	CoachMoneyFirstClickListener(CircleCreateCoachMoneyAct_ act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onFeeTypeChanged(v);
	}
}
