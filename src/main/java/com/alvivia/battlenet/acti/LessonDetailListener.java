/*
 * Handles the lesson detail response. A null result, or one with no lesson id, shows a not-found
 * toast and closes the screen; otherwise the lesson is stored on LessonDetailAct and
 * fillLessonInfo runs.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class LessonDetailListener implements Response.Listener<LessonDetailInfo> {

    final LessonDetailAct activity;

    LessonDetailListener(LessonDetailAct activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(LessonDetailInfo result) {

        if(result==null || result.getLesson_id()==null){
            DialogUtils.showToast("此课程不存在");
            activity.finish();
            // Returning here leaves lessonInfo unassigned for a missing lesson.
            return;
        }

        activity.lessonInfo = result;
        activity.fillLessonInfo();
    }
}
