/*
 * Gson type token for SimpleResult<PKDetailInfo>, so the match detail response can be parsed with
 * its generic type intact.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PkDetailResultTypeToken extends TypeToken<SimpleResult<PKDetailInfo>> {
  final MatchDetail activity;

  PkDetailResultTypeToken(MatchDetail matchDetail) {
    activity = matchDetail;
  }
}
