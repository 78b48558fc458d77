package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * Any click reloads the courts; the clicked view is ignored.
 */
class CourtListClickC implements android.view.View.OnClickListener{

	final CourtListAct_ courtList;
	
	CourtListClickC(CourtListAct_ courtlistact_)
    {
		courtList = courtlistact_;
    }
	
	@Override
	public void onClick(View v) {
		courtList.loadCourts();
	}

}
