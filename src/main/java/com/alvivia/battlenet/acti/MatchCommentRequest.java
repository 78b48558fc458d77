/*
 * Builds a comment post for the activity column. The content is prefixed with the activity's
 * matchPlayer text, an image object name is added when present, and every commentParams entry
 * follows.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class MatchCommentRequest extends ApiRequest<HashMap<String,String>>{

    final MatchCommentAct activity;
    /**
     * The content and image name are fixed at construction, unlike the activity fields, which are
     * read when getParams runs.
     */
    final String content;
    final String imageName;

    MatchCommentRequest(MatchCommentAct activity, int method, String url, Response.Listener<HashMap<String, String>> result, String content, String imageName){
        super(method, url, result);
        this.activity = activity;
        this.content = content;
        this.imageName = imageName;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("column", "activity");
        params.put("content", activity.matchPlayer + content);
        // A null or empty imageName leaves image_obj_name out.
        if(!TextUtils.isEmpty(imageName)){
            params.put("image_obj_name", imageName);
        }
        // putAll runs last, so a commentParams key overrides column, content or image_obj_name set
        // above.
        params.putAll(activity.commentParams);
        return UrlHelper.addUserParams(params);
    }

}
