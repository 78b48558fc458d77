/*
 * Cancel button of the filter dialog: closes it without calling applyFilter, so flags already
 * changed by the checkboxes stay set.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;

class CircleSearchDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final CircleSearchList searchList;

    CircleSearchDismissClickListener(CircleSearchList circleSearchList, Dialog dialog) {
        this.searchList = circleSearchList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
