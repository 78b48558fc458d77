/*
 * POSTs an invitation for InviteTennisAct. The form parameters are built when Volley asks for
 * them, from the activity's current ids, its picked member set and the user's credentials.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class InviteRequest extends ApiRequest<Object> {
    final InviteTennisAct activity;

    InviteRequest(InviteTennisAct activity, int method, String url, Response.Listener listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(this.activity.activityId)) {
            params.put("activity_id", this.activity.activityId);
        }
        if (!TextUtils.isEmpty(this.activity.circleId)) {
            params.put("circle_id", this.activity.circleId);
        }
        String playerStr = "";
        Iterator it = this.activity.selectedMemberIds.iterator();
        while (it.hasNext()) {
            playerStr = playerStr + ((String) it.next()) + ",";
        }
        // Joins the ids with commas and drops the trailing one, so {a, b} gives "a,b," and then
        // "a,b", in HashSet iteration order. An empty set would make substring throw;
        // InviteClickListener's size check prevents reaching this with none.
        playerStr = playerStr.substring(0, playerStr.length() - 1);
        Logger.debug("CircleInviteTennisAct", playerStr);
        params.put("invitee_list", playerStr);
        return UrlHelper.addUserParams(params);
    }
}
