package com.alvivia.battlenet.acti;

import android.view.View;

class DetailFourClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailFourClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    /**
     * Click handler that forwards straight to itemTableView with no checks.
     */
    @Override
    public void onClick(View view) {
        activity.itemTableView();
    }
}
