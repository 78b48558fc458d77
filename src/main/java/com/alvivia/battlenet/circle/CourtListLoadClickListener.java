/*
 * Each click calls loadCourts on the CourtListAct_ given to the constructor, so repeated taps
 * repeat the call each time.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CourtListLoadClickListener implements android.view.View.OnClickListener{

	final CourtListAct_ courtList;
	
	CourtListLoadClickListener(CourtListAct_ courtlistact_)
    {
		courtList = courtlistact_;
    }
	
	@Override
	public void onClick(View v) {
		courtList.loadCourts();
	}

}
