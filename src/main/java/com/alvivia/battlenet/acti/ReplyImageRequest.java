/*
 * Volley request whose form parameters are built when Volley asks for them: MatchDetail's column,
 * the buffered text with the suffix appended as content, an optional image_obj_name, and then the
 * activity's requestParams. The finished map goes through UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ReplyImageRequest extends ApiRequest<HashMap<String,String>> {
  final MatchDetail activity;

  final String imageObjName;

  final String suffix;

  final StringBuffer contentBuffer;

  ReplyImageRequest(MatchDetail matchDetail, int method, String url,
      Response.Listener<HashMap<String, String>> listener,
      StringBuffer stringBuffer, String suffixText, String imageName) {
    super(method, url, listener);
    activity = matchDetail;
    contentBuffer = stringBuffer;
    suffix = suffixText;
    imageObjName = imageName;
  }

  @Override protected Map<String, String> getParams() {
    HashMap params = new HashMap();
    params.put("column", activity.column);
    // The buffer is read here rather than in the constructor, so whatever it holds when parameters
    // are built is what gets sent.
    params.put("content", contentBuffer.toString() + suffix);
    // A null or empty image name leaves the image_obj_name key out entirely.
    if (!TextUtils.isEmpty(imageObjName)) {
      params.put("image_obj_name", imageObjName);
    }
    // requestParams is merged last, so any key it shares with the entries above (such as content)
    // replaces them.
    params.putAll(activity.requestParams);
    return UrlHelper.addUserParams(params);
  }
}
