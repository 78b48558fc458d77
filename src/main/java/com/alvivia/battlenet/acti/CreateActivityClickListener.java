/*
 * Click listener on ActiCreateAct that closes all dialogs and then deletes the activity whose id
 * is in createAct.detail.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CreateActivityClickListener implements View.OnClickListener {
    final ActiCreateAct createAct;

    CreateActivityClickListener(ActiCreateAct activity) {
        this.createAct = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissAll();
        // createAct.detail must be set here, or reading the id throws.
        createAct.deleteActi(createAct.detail.getActivity_id());
    }
}
