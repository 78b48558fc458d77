/*
 * Volley request for a reply. Its form parameters carry MatchDetail's column, the topic id, an
 * optional reply_to and the text. The activity's requestParams are merged in after these, and the
 * user parameters are added by UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ReplyPostRequest extends ApiRequest<HashMap<String, String>> {
  final MatchDetail activity;

  final String topicId;

  final String replyTo;

  final String content;

  ReplyPostRequest(MatchDetail matchDetail, int method, String url,
      Response.Listener<HashMap<String, String>> listener,
      String topic, String replyToId, String text) {
    super(method, url, listener);
    activity = matchDetail;
    topicId = topic;
    replyTo = replyToId;
    content = text;

  }

  @Override protected Map<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("column", activity.column);
    params.put("topic_id", topicId);
    // A null or empty replyTo omits the reply_to key.
    if (!TextUtils.isEmpty(replyTo)) {
      params.put("reply_to", replyTo);
    }
    params.put("content", content);
    // requestParams is merged after the reply fields, so a matching key there overrides column,
    // topic_id, reply_to or content.
    params.putAll(activity.requestParams);
    return UrlHelper.addUserParams(params);
  }
}
