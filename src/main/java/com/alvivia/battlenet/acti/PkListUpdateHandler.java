/*
 * Handler that closes the loading dialog when message 10 arrives and ignores every other message.
 * Overriding dispatchMessage bypasses handleMessage and any posted Runnable callbacks.
 */
package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class PkListUpdateHandler extends Handler {
  final PKListAct2 activity;

  PkListUpdateHandler(PKListAct2 pKListAct2) {
    activity = pKListAct2;
  }

  public void dispatchMessage(Message message) {
    if (message.what == 10) {
      DialogUtils.dismissLoading();
    }
  }
}
