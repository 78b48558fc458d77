package com.alvivia.battlenet.main;

import android.os.Handler;
import android.os.Message;

/**
 * 97 turns the banner one page on (not while the user drags it); 98 scrolls the calendar list
 * to today.
 */
class ScrollHandler extends Handler {

    final MainActivity activity;

    ScrollHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 97) {
            if (activity.isDragging) {
                sendEmptyMessageDelayed(97, 3000);
            } else {
                activity.autoScrollBanner();
            }
        } else if (msg.what == 98) {
            activity.scrollToToday();
        }
    }

}
