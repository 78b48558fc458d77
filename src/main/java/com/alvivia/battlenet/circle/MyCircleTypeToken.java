/*
 * Gson TypeToken for SimpleListResult<CircleInfo> used by the user's circle list, preserving the
 * element type that erasure would otherwise lose.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class MyCircleTypeToken extends TypeToken<SimpleListResult<CircleInfo>> {
    final MyCircleAct myCircle;

   MyCircleTypeToken(MyCircleAct mycircleact)
        {
            myCircle = mycircleact;
        }
}
