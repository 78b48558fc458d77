/*
 * Starts lesson deletion on click by showing a loading dialog and queueing a LessonDeleteRequest.
 * The request reads the lesson id through this listener, LessonDeleteListener handles success, and
 * LessonDeleteResultType describes the response type.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class LessonDeleteClickListener implements View.OnClickListener {

    final LessonDetailAct activity;

    LessonDeleteClickListener(LessonDetailAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showLoading(activity);
        ApiRequest<HashMap<String, String>> request = new LessonDeleteRequest(this, Request.Method.POST,
                "http://app.sportsapp.example/battlenet/jianghu/lesson/delete_lesson", new LessonDeleteListener(this));
        // The result type is set before add, so it is in place before the queue can run the
        // request.
        request.setResultType(new LessonDeleteResultType(this));
        BNApplication.getRequestQueue().add(request);
    }
}
