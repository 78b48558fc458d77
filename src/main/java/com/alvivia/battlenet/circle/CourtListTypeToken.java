/*
 * Gson TypeToken for SimpleListResult<CourtInfo>, so the court list reply deserializes with its
 * element type intact despite erasure.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CourtListTypeToken extends TypeToken<SimpleListResult<CourtInfo>> {
    final CourtListAct courtList;

 CourtListTypeToken(CourtListAct courtlistact)
    {
 	   courtList = courtlistact;
    }
}
