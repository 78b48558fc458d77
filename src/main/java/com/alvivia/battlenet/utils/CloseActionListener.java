/*
 * Click handler that dismisses the dialog DialogUtils.actionDialog holds when clicked.
 */
package com.alvivia.battlenet.utils;

import android.view.View;

final class CloseActionListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.actionDialog.dismiss();
    }
}
