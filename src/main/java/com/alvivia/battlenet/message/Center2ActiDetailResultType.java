/*
 * Gson TypeToken that captures the generic type SimpleResult<ActiDetailInfo>, so a response can be
 * parsed with its type argument kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class Center2ActiDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {

	final MessageCenter2Act activity;
	
	Center2ActiDetailResultType(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
}
