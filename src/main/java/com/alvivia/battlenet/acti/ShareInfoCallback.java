/*
 * Volley success handler that builds a share map from the response's show_url and preview_url,
 * adds a fixed Chinese title and message, and opens it through MatchDetail.openWebPage.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;

import java.util.HashMap;

class ShareInfoCallback implements Response.Listener<HashMap<String, String>> {

  final MatchDetail activity;


  ShareInfoCallback(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onResponse(HashMap<String, String> result) {
    HashMap shareInfo = new HashMap();
    shareInfo.put("url", result.get("show_url"));
    shareInfo.put("preview_url", result.get("preview_url"));
    shareInfo.put("title", "网球高手在此");
    shareInfo.put("content", "人在江湖漂，哪能不炫耀！取得目前的战绩，我要感谢神一样的队友，感谢猪一样的对手，感谢支持我的观众和还没有出现的赞助商...");
    activity.openWebPage(shareInfo);
  }
}
