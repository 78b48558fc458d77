/*
 * Maps three message codes posted to the coach detail screen onto actions: 9 calls fillCircleInfo,
 * 10 dismisses the loading dialog, and 99999 finishes the screen.
 */
package com.alvivia.battlenet.circle;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class CoachDetailHandler extends Handler {

    final CircleCoachDetailAct activity;

    CoachDetailHandler(CircleCoachDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Each check runs on its own, and any other code is ignored.
        if (msg.what == 9) {
            activity.fillCircleInfo();
        }

        if (msg.what == 10) {           // 关闭对话框
            DialogUtils.dismissLoading();
        }

        if (msg.what == 99999) {        // 关闭当前界面
            activity.finish();
        }
    }
}
