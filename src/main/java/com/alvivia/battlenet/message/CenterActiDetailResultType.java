/*
 * Gson TypeToken that captures the generic type SimpleResult<ActiDetailInfo>, so a response can be
 * parsed with its type argument kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CenterActiDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {

	final MessageCenterAct activity;
	
	CenterActiDetailResultType(MessageCenterAct pActivity) {
		activity = pActivity;
	}
	
}
