/*
 * Click handler that triggers InfoFixAct2_.submit. The clicked view is not used.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixAct2ClickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    InfoFixAct2ClickListener(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}
