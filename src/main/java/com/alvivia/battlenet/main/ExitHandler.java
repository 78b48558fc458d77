package com.alvivia.battlenet.main;

import android.os.Handler;
import android.os.Message;

/**
 * 8: the two seconds for the second back press are over.
 */
class ExitHandler extends Handler {

    final MainActivity activity;

    ExitHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 8) {
            activity.exitPending = false;
        }
    }

}
