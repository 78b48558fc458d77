/*
 * Volley success listener that puts the fetched matches into the list screen's shared item list,
 * records their count, redraws the list and posts a delayed handler message.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.MatchListInfo;

class MatchListCallback implements Response.Listener<MatchListInfo> {
	final PKListAct2 activity;

	MatchListCallback(final PKListAct2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MatchListInfo matchListInfo) {
		activity.matchListInfo = matchListInfo;
		// Clearing before addAll keeps the list from holding old and new matches together.
		activity.pkItems.clear();
		activity.matchCount = matchListInfo.getMatch_list().size();
		activity.pkItems.addAll(matchListInfo.getMatch_list());
		activity.refreshPKList();
		activity.handler.sendEmptyMessageDelayed(10, 500);
	}

}
