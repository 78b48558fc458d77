/*
 * Builds the parameters for submitting a guess on a match: scoreType on GetMatchGuessInfo picks
 * the score key, and match_id is always added.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class GuessSubmitRequest extends ApiRequest<Object> {

    final GetMatchGuessInfo activity;

    GuessSubmitRequest(GetMatchGuessInfo activity, int method, String url, Response.Listener<Object> result){
        super(method, url, result);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // With scoreType 1 the displayed text goes out as score and set_number is fixed at 1,
        // while scoreType 2 sends it as guess_score. Any other value sends only match_id.
        if(activity.scoreType == 1){
            params.put("set_number", "1");
            params.put("score", activity.scoreDisplay.getText().toString());
        }else if(activity.scoreType == 2){
            params.put("guess_score", activity.scoreDisplay.getText().toString());
        }
        params.put("match_id", activity.matchInfo.getId());

        return UrlHelper.addUserParams(params);
    }
}
