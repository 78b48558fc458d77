/*
 * Confirm button of the search filter dialog: it closes the dialog, logs the three filter flags
 * and applies the filter on ActiSearchAct.
 */
package com.alvivia.battlenet.acti;

import android.app.Dialog;
import android.view.View;

import com.alvivia.battlenet.utils.Logger;

class SearchConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ActiSearchAct searchAct;

    SearchConfirmClickListener(ActiSearchAct activity, Dialog dialog) {
        this.searchAct = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The flags were already set by the check listeners, so applyFilter reads the current
        // state.
        Logger.log(searchAct.showUpcoming + "");
        Logger.log(searchAct.showOngoing + "");
        Logger.log(searchAct.showEnded + "");
        searchAct.applyFilter();
    }
}
