/*
 * Stores a loaded detail on CircleDetailAct2, refills its member and activity lists, then posts
 * message 9 so the detail is displayed.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class CircleDetailLoadListener implements Listener<CircleDetailInfo>{
	final CircleDetailAct2 activity;
	
	CircleDetailLoadListener(CircleDetailAct2 act){
		activity = act;
	}
	
	@Override
	public void onResponse(CircleDetailInfo data) {
		activity.circleDetailInfo = data;
		activity.memberList.clear();
		activity.actiList.clear();
		// A null response still posts 9, with both lists emptied. Otherwise both getters must
		// return non-null collections for addAll.
		if (data != null) {
			activity.memberList.addAll(data.getMember_list());
			activity.actiList.addAll(data.getActivity_list());
		}
		activity.handler.sendEmptyMessage(9);
	}
}
