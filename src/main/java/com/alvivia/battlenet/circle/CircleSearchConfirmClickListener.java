/*
 * Confirm button of the filter dialog: closes the dialog, logs both include flags, then calls
 * applyFilter on the search list using the flags already set by the checkbox listeners.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;

import com.alvivia.battlenet.utils.Logger;

class CircleSearchConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final CircleSearchList searchList;

    CircleSearchConfirmClickListener(CircleSearchList circleSearchList, Dialog dialog) {
        this.searchList = circleSearchList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Logger.log("" + this.searchList.includeSingles);
        Logger.log("" + this.searchList.includeDoubles);
        this.searchList.applyFilter();
    }
}
