/*
 * Switches between the map view and the map layout on each click, leaving one of them shown and
 * the other gone.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CourtListToggleClick implements android.view.View.OnClickListener {

	final CourtListAct courtList;

	CourtListToggleClick(CourtListAct courtlistact)
    {
        courtList = courtlistact;
    }
	@Override
	public void onClick(View view) {
		// Only GONE counts as hidden here, so a map view that is INVISIBLE or VISIBLE takes the
		// else branch, which hides it and shows the layout.
		if(courtList.mapView.getVisibility() == View.GONE) {
			courtList.mapView.setVisibility(View.VISIBLE);
			courtList.mapLayout.setVisibility(View.GONE);
		} else {
			courtList.mapView.setVisibility(View.GONE);
			courtList.mapLayout.setVisibility(View.VISIBLE);
		}
	}

}
