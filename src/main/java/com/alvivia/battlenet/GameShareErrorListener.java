package com.alvivia.battlenet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.Logger;

/**
 * The share data is optional: a failure is only logged.
 */
class GameShareErrorListener implements Response.ErrorListener {

    final WebAct activity;

    GameShareErrorListener(WebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.debug("WebAct", "get_guess_game_shared_data failed: " + error);
    }

}
