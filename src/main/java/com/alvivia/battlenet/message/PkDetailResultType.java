/*
 * Gson TypeToken that captures SimpleResult<PKDetailInfo>, so a PK-detail response can be parsed
 * with its type argument kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PkDetailResultType extends TypeToken<SimpleResult<PKDetailInfo>> {

	final MessageCenter2Act activity;
	
	PkDetailResultType(MessageCenter2Act pActivity) {
		activity = pActivity;
	}
	
}
