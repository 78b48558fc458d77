/*
 * Handler tied to ActiDetailAct2 that hides the loading dialog when it receives message code 10.
 */
package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class LoadingHandler extends Handler {
    final ActiDetailAct2 activity;

    LoadingHandler(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Because dispatchMessage is overridden without calling the superclass, every other
        // message is dropped, and posted Runnables and handleMessage never run.
        if (msg.what == 10) {
            DialogUtils.dismissLoading();
        }
    }
}
