/*
 * Register-button click handler that opens the registration screen through the activity's
 * goRegister.
 */
package com.alvivia.battlenet;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final IndexAct2_ activity;

    RegisterClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goRegister();
    }

}
