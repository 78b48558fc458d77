/*
 * On a successful lesson save it shows a toast and broadcasts LESSON_CREATE_SUCCESS. It then
 * stores the entered values as defaults for the next lesson and closes the setting screen.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;

/**
 * 修改记忆
 */
class LessonSettingSuccessListener implements Response.Listener<Object> {

    final CircleCoachLessonSettingAct activity;

    LessonSettingSuccessListener(CircleCoachLessonSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {
        DialogUtils.showToast("课程设置成功");
        // Subscribers get a null payload and learn only that a lesson was saved.
        EventBus.post("LESSON_CREATE_SUCCESS", (Object) null);

        // 修改记忆
        // 1. 记住课程名字。
        BNApplication.appComponent.lessonSettingName().put(activity.lessonNameInput.getText().toString());
        // 2. 记住上一次的场地。
        BNApplication.appComponent.lessonSettingLocationId().put(activity.court.getId());
        // The id and the display name are stored separately, so a later form can restore both.
        BNApplication.appComponent.lessonSettingLocation().put(activity.court.getName());
        // 3. 记住可参加人数上限。
        BNApplication.appComponent.lessonSettingSize().put(activity.lessonCountView.getText().toString());
        // 4. 记住参团人员名单。
        BNApplication.appComponent.lessonSettingStudentIds().put(activity.memberIds);
        BNApplication.appComponent.lessonSettingStudentNames().put(activity.memberNamesView.getText().toString());

        // Finishing comes last because the steps above still read the screen's views.
        activity.finish();
    }
}
