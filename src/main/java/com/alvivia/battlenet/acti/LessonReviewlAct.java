/*
 * Reads and submits a review of one lesson. loadReview shows a loading dialog and queues a GET for
 * the existing review. postReview shows a loading dialog and queues a POST built by
 * LessonReviewSubmitRequest. Both give this activity to their listeners and result types, which
 * handle the replies.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

public class LessonReviewlAct extends Activity {

    String lessonId;

    RatingBar ratingBar;

    EditText reviewText;

    void loadReview(){
        DialogUtils.showLoading(this);
        // Caching is not turned off here, unlike the lesson detail requests, so Volley's default
        // caching applies.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://app.example/battlenet/jianghu/review/get_review?subject=lesson&lesson_id=%s", new Object[]{lessonId}), new LessonReviewLoadListener(this));
        request.setResultType(new LessonReviewLoadResultType(this));
        BNApplication.getRequestQueue().add(request);
    }

    void postReview(){
        DialogUtils.showLoading(this);
        ApiRequest<HashMap<String, String>> request = new LessonReviewSubmitRequest(this, Request.Method.POST, "http://app.example/battlenet/jianghu/review/post_review", new LessonReviewSubmitListener(this));
        request.setResultType(new LessonReviewSubmitResultType(this));
        BNApplication.getRequestQueue().add(request);
    }
}
