/*
 * Confirm button of the cancel-reason dialog: it checks the typed reason, then closes the dialog
 * and asks ActiDetailAct2 to cancel the sign-up with that text.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alvivia.battlenet.utils.DialogUtils;

class CancelReasonClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;
    final EditText reasonInput;

    CancelReasonClickListener(ActiDetailAct2 activity, EditText reasonInput) {
        this.activity = activity;
        this.reasonInput = reasonInput;
    }

    @Override
    public void onClick(View v) {
        // 点击确认，执行取消
        if (TextUtils.isEmpty(reasonInput.getText().toString())) {
            // With empty text the dialog stays open and only a toast asks for a reason, so no
            // request is sent.
            DialogUtils.showToast("请输入取消原因哦");
        } else {
            // 取消有关的dialog
            activity.dismissDialog();
            // Whitespace-only text is accepted as a reason, since TextUtils.isEmpty checks only
            // for null or zero length.
            activity.cancelSignUp(reasonInput.getText().toString());
        }
    }
}
