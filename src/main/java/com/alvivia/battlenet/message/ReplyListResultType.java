/*
 * Gson TypeToken that captures SimpleListResult<ReplyToMeMessage>, so a list of replies can be
 * parsed with its element type kept.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReplyListResultType extends TypeToken<SimpleListResult<ReplyToMeMessage>> {
    final MessageCenterAct activity;

    ReplyListResultType(MessageCenterAct pActivity) {
        activity = pActivity;
    }
}
