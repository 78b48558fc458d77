/*
 * Result callback that calls MatchDetail.postTopic with the stored name and the result's obj_name
 * value. A null map, or a map without obj_name, does nothing.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.utils.ResultCallback;

import java.util.HashMap;

class ObjNameCallback implements ResultCallback {
  final MatchDetail activity;

  final String objName;

  @Override public void onResult(HashMap<String, String> map) {
    if (map == null) {
      return;
    }
    if (map.containsKey("obj_name")) {
      activity.postTopic(objName, map.get("obj_name"));
    }
  }

  ObjNameCallback(MatchDetail matchDetail, String name) {
    activity = matchDetail;
    objName = name;
  }
}
