/*
 * Gson TypeToken that captures SimpleResult<CircleDetailInfo>, so a circle-detail response can be
 * parsed with its type argument kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleDetailResultType extends TypeToken<SimpleResult<CircleDetailInfo>> {

	final MessageCenter2Act activity;
	
	CircleDetailResultType(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
}
