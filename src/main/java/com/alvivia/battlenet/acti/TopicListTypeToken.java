/*
 * Gson type token for SimpleListResult<TopicInfo>, keeping the element type so the topic list
 * response parses into TopicInfo objects.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListTypeToken extends TypeToken<SimpleListResult<TopicInfo>> {

  final MatchDetail activity;

  TopicListTypeToken(MatchDetail matchDetail) {
    activity = matchDetail;
  }
}
