/*
 * Click listener that only calls dismissDialog on ActiDetailAct2; it reloads no data itself.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class DetailRefreshClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    DetailRefreshClickListener(ActiDetailAct2 activiy) {
        this.activity = activiy;
    }

    @Override
    public void onClick(View view) {
        activity.dismissDialog();
    }
}
