/*
 * Click handler that only calls openMessageCenter on the MessageCenter2Act_ it holds.
 */
package com.alvivia.battlenet.message;

import android.view.View;

class TertiaryButtonClickListener implements View.OnClickListener {

    final MessageCenter2Act_ activity;

    TertiaryButtonClickListener(MessageCenter2Act_ pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openMessageCenter();
    }
}
