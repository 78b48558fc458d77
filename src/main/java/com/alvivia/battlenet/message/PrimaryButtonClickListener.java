/*
 * Click handler that only calls closePage on the MessageCenter2Act_ it holds.
 */
package com.alvivia.battlenet.message;

import android.view.View;

class PrimaryButtonClickListener implements View.OnClickListener {
    final MessageCenter2Act_ activity;

    PrimaryButtonClickListener(MessageCenter2Act_ pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        activity.closePage();
    }
}
