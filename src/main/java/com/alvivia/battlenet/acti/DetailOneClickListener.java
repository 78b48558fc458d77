/*
 * Click listener that calls confirmDelete on ActiDetailAct2_ and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailOneClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailOneClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDelete();
    }
}
