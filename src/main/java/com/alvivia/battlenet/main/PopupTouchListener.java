/*
 * Touch handler that dismisses MainActivity's menu popup on every touch it receives. It returns
 * true, so the event counts as consumed.
 */
package com.alvivia.battlenet.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the menu's background closes it.
 */
class PopupTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    PopupTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.menuPopup.dismiss();
        return true;
    }

}
