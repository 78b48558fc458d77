/*
 * Volley success handler for a posted reply. It logs the returned new_post_id, shows the
 * reply_posted toast, clears MatchDetail.replyInputField and reloads the topic list so the new
 * reply is listed.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

class NewPostResponseListener implements Response.Listener<HashMap<String, String>> {
  final MatchDetail activity;

  NewPostResponseListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onResponse(HashMap<String, String> map) {
    Logger.log("返回的代号", "" + map.get("new_post_id"));
    DialogUtils.showToastRes(R.string.reply_posted);
    activity.replyInputField.setText("");
    activity.loadTopicList();
  }
}
