/*
 * Click handler that dismisses the dialog currently held in DialogUtils.confirmDialog.
 */
package com.alvivia.battlenet.utils;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.confirmDialog.dismiss();
    }
}
