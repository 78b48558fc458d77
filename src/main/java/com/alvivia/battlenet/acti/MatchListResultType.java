/*
 * Gson type token that keeps the full generic type SimpleResult<MatchListInfo>, so a response can
 * be parsed with its type argument intact.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.MatchListInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class MatchListResultType extends
		TypeToken<SimpleResult<MatchListInfo>> {
	final PKListAct2 activity;

	MatchListResultType(final PKListAct2 activity) {
		this.activity = activity;
	}
}
