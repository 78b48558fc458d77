/*
 * Captures the generic type SimpleListResult<CircleInfo> through a TypeToken subclass so Gson can
 * deserialize the circle list despite erasure.
 */
package com.alvivia.battlenet.base;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListTypeToken2 extends TypeToken<SimpleListResult<CircleInfo>> {
    final AddMemberAct activity;

    CircleListTypeToken2(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }
}
