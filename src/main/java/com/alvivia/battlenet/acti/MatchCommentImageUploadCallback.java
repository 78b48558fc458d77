/*
 * After an image upload, posts a comment with fixed text and the uploaded object's name. A null
 * result, or one without obj_name, posts nothing.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.utils.ResultCallback;

import java.util.HashMap;

class MatchCommentImageUploadCallback implements ResultCallback {

    final MatchCommentAct activity;

    MatchCommentImageUploadCallback(MatchCommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HashMap<String,String> result) {
        if(result != null && result.containsKey("obj_name")){
            activity.postComment("发布了一张图片", result.get("obj_name"));
        }
    }
}
