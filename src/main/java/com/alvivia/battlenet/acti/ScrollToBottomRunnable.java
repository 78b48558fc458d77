/*
 * Runnable that scrolls the detail screen's scrollView fully down when run.
 */
package com.alvivia.battlenet.acti;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final ActiDetailAct2 activity;

    ScrollToBottomRunnable(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
