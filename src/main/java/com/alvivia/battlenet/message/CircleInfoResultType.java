/*
 * Gson TypeToken that captures SimpleResult<CircleInfo>, so a circle-info response can be parsed
 * with its type argument kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleInfoResultType extends TypeToken<SimpleResult<CircleInfo>> {

	final MessageCenter2Act activity;
	
	CircleInfoResultType(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
}
