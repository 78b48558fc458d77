/*
 * Builds the POST parameters for creating a match in CreatePKAct2 from the activity id, pkType and
 * the players chosen on its avatar views. Each avatar's tag is read as a decimal index into
 * pickList, and that entry's member_id becomes a player parameter.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class CreatePKRequest extends ApiRequest<HashMap<String,String>>{
    final CreatePKAct2 activity;

    CreatePKRequest(CreatePKAct2 act, int method, String rul, Response.Listener listener){
        super(method, rul, listener);
        this.activity = act;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String > params = new HashMap<String, String>();
        params.put("activity_id", activity.actiId);
        params.put("type", String.valueOf(activity.pkType));
        // The number of sets is always sent as 1.
        params.put("num_of_sets", String.valueOf(1));
        // Type 1 reads two avatars, A1 and A2, one player per side.
        if (activity.pkType == 1) {
            params.put("player1", activity.pickList.get(Integer.valueOf(activity.avatarA1.getTag().toString())).get("member_id"));
            params.put("player2", activity.pickList.get(Integer.valueOf(activity.avatarA2.getTag().toString())).get("member_id"));
        }
        // Type 2 reads four avatars: B1 and B3 go out as player1 and player2, and B2 and B4 as
        // their partners. With tags "0", "1", "2" and "3" on B1 to B4, player1 is entry 0, player2
        // entry 2, player1A entry 1 and player2A entry 3.
        if (activity.pkType == 2 ){
            params.put("player1", activity.pickList.get(Integer.valueOf(activity.avatarB1.getTag().toString())).get("member_id"));
            params.put("player2", activity.pickList.get(Integer.valueOf(activity.avatarB3.getTag().toString())).get("member_id"));
            params.put("player1A", activity.pickList.get(Integer.valueOf(activity.avatarB2.getTag().toString())).get("member_id"));
            params.put("player2A", activity.pickList.get(Integer.valueOf(activity.avatarB4.getTag().toString())).get("member_id"));
        }
        // Logs the parameters before the user fields are added.
        Logger.debug("CreatePKAct2",params.toString());
        return UrlHelper.addUserParams(params);
    }
}
