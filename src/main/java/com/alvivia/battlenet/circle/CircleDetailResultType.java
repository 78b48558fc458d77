/*
 * Captures the full generic type SimpleResult<CircleDetailInfo> in a subclass of Gson's TypeToken,
 * so a circle detail response keeps its element type when parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleDetailResultType extends TypeToken<SimpleResult<CircleDetailInfo>> {

    final CircleCoachLessonSettingAct activity;

    CircleDetailResultType(CircleCoachLessonSettingAct activity) {
        this.activity = activity;
    }
}
