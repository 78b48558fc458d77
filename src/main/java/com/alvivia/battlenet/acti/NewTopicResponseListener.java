/*
 * Volley success handler for a new topic. It logs new_topic_id, shows the success toast, clears
 * MatchDetail.replyInput (a separate field from replyInputField) and reloads the topic list.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

class NewTopicResponseListener implements Response.Listener<HashMap<String, String>> {
  final MatchDetail activity;

  NewTopicResponseListener(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  public void onResponse(HashMap<String, String> map) {
    Logger.log("结果", map.get("new_topic_id"));
    // 帖子发表已经成功
    DialogUtils.showToastRes(R.string.toast_new_topic_success);
    activity.replyInput.setText("");
    //刷新列表
    activity.loadTopicList();
  }
}
