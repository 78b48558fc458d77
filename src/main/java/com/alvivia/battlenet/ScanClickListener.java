/*
 * Scan-button click handler that calls goMain, which opens the main screen and finishes the index
 * screen.
 */
package com.alvivia.battlenet;

import android.view.View;

class ScanClickListener implements View.OnClickListener {

    final IndexAct2_ activity;

    ScanClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goMain();
    }

}
