/*
 * Gson type token for SimpleResult<String>; subclassing keeps the generic argument available at
 * runtime for parsing.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleInviteResultType extends TypeToken<SimpleResult<String>> {
    final CircleInviteAct activity;

    CircleInviteResultType(CircleInviteAct circleInviteAct) {
        this.activity = circleInviteAct;
    }
}
