/*
 * Click handler that only calls openDefaultComments on the MessageCenter2Act_ it holds.
 */
package com.alvivia.battlenet.message;

import android.view.View;

class SecondaryButtonClickListener implements View.OnClickListener {
    final MessageCenter2Act_ activity;

    SecondaryButtonClickListener(MessageCenter2Act_ pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openDefaultComments();
    }
}
