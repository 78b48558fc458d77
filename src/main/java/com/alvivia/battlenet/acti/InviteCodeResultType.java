/*
 * Gson type token for a SimpleResult of a String, used to parse the invite code.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

class InviteCodeResultType extends TypeToken<SimpleResult<String>> {

    final ActiInviteAct inviteAct;

    InviteCodeResultType(ActiInviteAct activity) {
        super();
        this.inviteAct = activity;
    }
}
