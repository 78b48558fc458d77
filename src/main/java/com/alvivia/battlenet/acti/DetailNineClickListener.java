package com.alvivia.battlenet.acti;

import android.view.View;

class DetailNineClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    DetailNineClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    /**
     * Click handler that forwards straight to itemEditView with no checks.
     */
    @Override
    public void onClick(View view) {
        activity.itemEditView();
    }
}
