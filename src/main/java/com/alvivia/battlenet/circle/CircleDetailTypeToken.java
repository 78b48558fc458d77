/*
 * Captures the generic type SimpleResult<CircleDetailInfo> for Gson, which reads it from this
 * subclass's superclass through getType().
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleDetailTypeToken extends TypeToken<SimpleResult<CircleDetailInfo>>{
	final CircleDetailAct2 activity;
	
	CircleDetailTypeToken(CircleDetailAct2 act){
		activity = act;
	}
}
