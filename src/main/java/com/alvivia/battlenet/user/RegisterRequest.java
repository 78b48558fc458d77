/*
 * Copies registerParams into a new map at send time and adds jianghu_level from the level screen.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST user/register with the params collected by RegisterAct and InfoFixAct2 plus the chosen
 * jianghu level.
 */
class RegisterRequest extends ApiRequest<HashMap<String, String>> {

    final LevelPickAct activity;

    RegisterRequest(LevelPickAct activity, int method, String url, Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Copies the activity's map, so adding the level never changes registerParams and each
        // send builds its params afresh.
        Map<String, String> params = new HashMap<String, String>(activity.registerParams);
        params.put("jianghu_level", String.valueOf(activity.jianghuLevel));
        return params;
    }

}
