package com.alvivia.battlenet.user;

import android.os.Handler;

/**
 * The data screen's handler; it is given no messages.
 */
class MyDataHandler extends Handler {

    final MyDataAct activity;

    MyDataHandler(MyDataAct activity) {
        this.activity = activity;
    }

}
