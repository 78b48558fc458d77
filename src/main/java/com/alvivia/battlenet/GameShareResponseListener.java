/*
 * Volley success handler that keeps the guessing game's share data on WebAct, replacing any
 * earlier map, for use when the page is shared.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;

import java.util.HashMap;

/**
 * Keeps the guessing game's share data for shareArticle.
 */
class GameShareResponseListener implements Response.Listener<HashMap<String, String>> {

    final WebAct activity;

    GameShareResponseListener(WebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        activity.shareInfo = response;
    }

}
