/*
 * Gson TypeToken for SimpleResult<CircleDetailInfo>, keeping the nested generic type so the member
 * picker's reply parses fully.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class MemberPickTypeToken extends TypeToken<SimpleResult<CircleDetailInfo>> {
    final MemberPick2Act memberPick;

 MemberPickTypeToken(MemberPick2Act memberpick2act)
        {
            memberPick = memberpick2act;
        }
}
