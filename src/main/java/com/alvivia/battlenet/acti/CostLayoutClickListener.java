/*
 * Click handler that hands every tap on its view to the detail screen's costToggle, whichever view
 * was clicked.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CostLayoutClickListener implements View.OnClickListener {
    final ActiDetailAct2_ activity;

    CostLayoutClickListener(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.costToggle();
    }
}
