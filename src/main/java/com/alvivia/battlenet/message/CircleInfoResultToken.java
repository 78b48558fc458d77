/*
 * Gives Gson the full generic type of a circle lookup response, a single-result wrapper around
 * circle info, so the request can parse it.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleInfoResultToken extends TypeToken<SimpleResult<CircleInfo>> {
	MessageCenterAct activity;
	CircleInfoResultToken(MessageCenterAct activity) {
		super();
		this.activity = activity;
	}
}
