/*
 * Confirm button that closes all dialogs and asks ActiDetailAct2 to stop the activity named in its
 * detail.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class SecondActionClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    SecondActionClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 结束活动
        DialogUtils.dismissAll();
        // detail must be set here, or reading the id throws.
        activity.stopActivity(activity.detail.getActivity_id());
    }
}
