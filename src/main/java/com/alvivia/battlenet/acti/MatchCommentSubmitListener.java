/*
 * On a successful comment post, logs new_topic_id from the response and shows the comment_success
 * toast. It then returns RESULT_OK and closes MatchCommentAct.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;

import com.android.volley.Response;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

import java.util.HashMap;

class MatchCommentSubmitListener implements Response.Listener<HashMap<String,String>> {

    final MatchCommentAct activity;

    MatchCommentSubmitListener(MatchCommentAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        Logger.info("结果", result.get("new_topic_id"));
        DialogUtils.showToastRes(R.string.comment_success);
        // setResult must come before finish, or the caller does not see RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
