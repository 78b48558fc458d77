/*
 * Click listener that calls openPkList on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailTenClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailTenClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPkList();
    }
}
