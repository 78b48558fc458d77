/*
 * Gson type token that keeps the full generic type SimpleResult<ActiDetailInfo>, so a response can
 * be parsed with its type argument intact.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResultType extends
		TypeToken<SimpleResult<ActiDetailInfo>> {
	final PKListAct2 activity;

	ActiDetailResultType(final PKListAct2 activity) {
		this.activity = activity;
	}
}
