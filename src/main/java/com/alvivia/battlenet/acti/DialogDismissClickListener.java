/*
 * Click listener that dismisses the dialog passed in at construction, for a dialog shown from
 * ActiSearchAct.
 */
package com.alvivia.battlenet.acti;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ActiSearchAct searchAct;

    DialogDismissClickListener(ActiSearchAct activity, Dialog dialog) {
        this.searchAct = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
