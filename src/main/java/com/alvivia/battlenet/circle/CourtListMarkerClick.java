/*
 * Makes a tap on a map marker return that marker's court as the screen's result, the same call the
 * tag click makes.
 */
package com.alvivia.battlenet.circle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.alvivia.battlenet.circle.vo.CourtInfo;

class CourtListMarkerClick implements BaiduMap.OnMarkerClickListener{

	final CourtListAct courtList;
	
	CourtListMarkerClick(CourtListAct courtlistact)
    {
        courtList = courtlistact;
    }
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Each marker must carry a Serializable CourtInfo under the "COURT_SELECTED" key in its
		// extra-info bundle, or this lookup or cast fails.
		CourtInfo court = (CourtInfo)marker.getExtraInfo().getSerializable("COURT_SELECTED");
		courtList.returnResult(court);
		return false;
	}

}
