/*
 * Passes the position of a tapped court row to the activity's selectCourt; the row view and the id
 * are not used.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CourtListItemClick implements android.widget.AdapterView.OnItemClickListener{

	final CourtListAct_ courtList;
	
	CourtListItemClick(CourtListAct_ courtlistact_)
    {
		courtList = courtlistact_;
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		courtList.selectCourt(position);
	}

}
