/*
 * When a delete succeeds, shows a success toast and finishes the LessonDetailAct reached through
 * the click listener that started the request.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class LessonDeleteListener implements Response.Listener<HashMap<String,String>> {

    final LessonDeleteClickListener parent;

    LessonDeleteListener(LessonDeleteClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onResponse(HashMap<String, String> result) {
        DialogUtils.showToast("删除成功");
        parent.activity.finish();
    }
}
