/*
 * Gson type token for SimpleResult<HashMap<String, String>>, so MatchDetail can parse the
 * share-info response as a string map.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ShareMapResultTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {
  final MatchDetail activity;

  ShareMapResultTypeToken(MatchDetail matchDetail) {
    activity = matchDetail;
  }
}
