/*
 * Join-button click handler that hands off to submitCode, which checks the typed invite code and
 * looks it up.
 */
package com.alvivia.battlenet;

import android.view.View;

class JoinClickListener implements View.OnClickListener {

    final IndexAct2_ activity;

    JoinClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }

}
