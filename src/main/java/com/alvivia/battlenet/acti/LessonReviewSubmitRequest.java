/*
 * Builds the lesson review parameters from LessonReviewlAct when getParams runs: subject fixed to
 * lesson, the lesson id, the rating and the remark text.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class LessonReviewSubmitRequest extends ApiRequest<HashMap<String, String>> {

    final LessonReviewlAct activity;

    LessonReviewSubmitRequest(LessonReviewlAct activity, int method, String url, Response.Listener<HashMap<String, String>> result){
        super(method, url, result);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subject", "lesson");
        params.put("lesson_id", activity.lessonId);
        // The float rating becomes text, so three stars send "3.0" and three and a half send
        // "3.5".
        params.put("grade", String.valueOf(activity.ratingBar.getRating()));
        params.put("remark", activity.reviewText.getText().toString());
        return UrlHelper.addUserParams(params);
    }
}
