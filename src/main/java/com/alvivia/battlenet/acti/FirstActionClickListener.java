/*
 * Confirm button that closes all dialogs, then asks ActiDetailAct2 to start the activity named in
 * its detail.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class FirstActionClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    FirstActionClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 确认
        DialogUtils.dismissAll();
        // detail must be set here, or reading the id throws.
        activity.startActivityRequest(activity.detail.getActivity_id());
    }
}
