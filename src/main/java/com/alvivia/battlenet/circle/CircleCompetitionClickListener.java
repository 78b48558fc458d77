/*
 * Opens ActiDetailAct2_ for one competition and passes that competition's activity id under the
 * extra key ACTI_ID.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.circle.vo.CompetitionInfo;

class CircleCompetitionClickListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	/**
	 * Fixed when the listener is built, so each competition row needs its own instance.
	 */
	final CompetitionInfo competition;
	
	CircleCompetitionClickListener(CircleDetailAct2 act, CompetitionInfo com){
		activity = act;
		competition = com;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActiDetailAct2_.class);
		intent.putExtra("ACTI_ID", competition.getActivity_id());
		activity.startActivity(intent);
	}
}
