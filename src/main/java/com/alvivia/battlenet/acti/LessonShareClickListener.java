/*
 * Share button handler that passes the loaded lesson's share info to a new ShareHelper.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.ShareHelper;

class LessonShareClickListener implements View.OnClickListener {

    final LessonDetailAct activity;

    LessonShareClickListener(LessonDetailAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click while lessonInfo is null does nothing, so sharing waits until the detail has
        // loaded.
        if(activity.lessonInfo != null){
            new ShareHelper().share(activity, activity.lessonInfo.getShare_info());
        }
    }
}
