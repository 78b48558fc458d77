/*
 * Supplies the single lesson_id parameter for the delete request, read from the detail activity's
 * lessonInfo through the owning click listener when getParams runs.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class LessonDeleteRequest extends ApiRequest<HashMap<String, String>>{

    final LessonDeleteClickListener parent;

    LessonDeleteRequest(LessonDeleteClickListener parent,
                        int method, String url, Response.Listener<HashMap<String, String>> result){
        super(method, url, result);
        this.parent = parent;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // lessonInfo must already be set, as LessonDetailListener does when a lesson with an id
        // arrives.
        params.put("lesson_id", parent.activity.lessonInfo.getLesson_id());
        return UrlHelper.addUserParams(params);
    }
}
