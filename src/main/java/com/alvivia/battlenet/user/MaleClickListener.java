/*
 * Gender option click handler that passes the clicked view to InfoFixAct2_.onGenderClick, the same
 * call FemaleClickListener makes.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MaleClickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    MaleClickListener(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGenderClick(v);
    }

}
