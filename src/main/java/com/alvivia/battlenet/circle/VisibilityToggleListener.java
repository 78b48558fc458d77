/*
 * Shows or hides a pair of views whenever a compound button changes, according to a flag that is
 * fixed at construction.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.CompoundButton;

class VisibilityToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final CircleCoachSettingAct activity;

    VisibilityToggleListener(CircleCoachSettingAct circlecoachsettingact, boolean flag, View view, View view1) {
        activity = circlecoachsettingact;
        visibleWhenChecked = flag;
        firstView = view;
        secondView = view1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Both views show only when the button is checked and visibleWhenChecked is true. With the
        // flag false they become INVISIBLE on every change, keeping their layout space.
        if (flag && visibleWhenChecked) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
            return;
        } else {
            firstView.setVisibility(View.INVISIBLE);
            secondView.setVisibility(View.INVISIBLE);
            return;
        }
    }

    final View secondView;
    final View firstView;
    final boolean visibleWhenChecked;
}
