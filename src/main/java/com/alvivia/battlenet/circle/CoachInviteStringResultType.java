/*
 * Subclasses TypeToken so that SimpleResult<String> stays available at runtime for Gson to parse a
 * plain text reply.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

class CoachInviteStringResultType extends TypeToken<SimpleResult<String>> {
    final CircleCreateCoachInviteAct activity;

    CoachInviteStringResultType(CircleCreateCoachInviteAct activity) {
        this.activity = activity;
    }
}
