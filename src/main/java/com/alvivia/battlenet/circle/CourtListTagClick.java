/*
 * Returns the court attached to a clicked view as the screen's result.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.circle.vo.CourtInfo;

class CourtListTagClick implements View.OnClickListener{

	final CourtListAct courtList;
	
	CourtListTagClick(CourtListAct courtlistact)
    {
        courtList = courtlistact;
    }
	
	@Override
	public void onClick(View v) {
		// The view's tag must be a CourtInfo; any other tag object makes this cast throw.
		CourtInfo court = (CourtInfo)v.getTag();
		courtList.returnResult(court);
	}

}
