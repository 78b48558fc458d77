/*
 * Turns a show response into share data for openWebInfo: url from show_url, preview_url passed
 * through, plus a fixed title and fixed promotional text.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;

import java.util.HashMap;

class CircleRankShareCallback implements Response.Listener<HashMap<String, String>> {
    final CircleRankAct activity;

    CircleRankShareCallback(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }

    @Override
    public void onResponse(HashMap<String, String> hashMap) {
        // Builds the share payload for the returned show page
        HashMap hashMap2 = new HashMap<>();
        // A missing show_url key puts a null url into the payload.
        hashMap2.put("url", hashMap.get("show_url"));
        hashMap2.put("preview_url", hashMap.get("preview_url"));
        hashMap2.put("title", "网球高手在此");
        hashMap2.put("content", "人在江湖漂，哪能不炫耀！取得目前的战绩，我要感谢神一样的队友，感谢猪一样的对手，感谢支持我的观众和还没有出现的赞助商...");
        this.activity.openWebInfo(hashMap2);
    }
}
