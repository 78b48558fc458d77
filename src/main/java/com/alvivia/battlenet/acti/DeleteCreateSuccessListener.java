/*
 * Success listener for deleting from ActiCreateAct: shows a toast, sets the result and closes the
 * screen.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class DeleteCreateSuccessListener implements Response.Listener<Object> {
    final ActiCreateAct createAct;

    DeleteCreateSuccessListener(ActiCreateAct activity) {
        this.createAct = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("删除成功");
        Intent intent = new Intent();
        // The caller of ActiCreateAct receives result code 10 with an empty intent.
        createAct.setResult(10, intent);
        createAct.finish();
    }
}
