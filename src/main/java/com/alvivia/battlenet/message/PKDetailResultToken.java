/*
 * Gives Gson the full generic type of a match lookup response, a single-result wrapper around
 * match detail, so the request can parse it.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PKDetailResultToken extends TypeToken<SimpleResult<PKDetailInfo>> {
	MessageCenterAct activity;
	PKDetailResultToken(MessageCenterAct activity) {
		super();
		this.activity = activity;
	}
}
