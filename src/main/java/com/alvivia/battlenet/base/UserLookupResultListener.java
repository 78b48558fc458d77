/*
 * Handles the phone lookup result for AddOhterMemberAct: hides the loading dialog, reports a found
 * user's id, or reveals the nickname field when the number is unregistered.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class UserLookupResultListener implements Response.Listener<SimpleResult<HashMap<String, String>>> {
    final AddOhterMemberAct activity;

    UserLookupResultListener(AddOhterMemberAct addOhterMemberAct) {
        this.activity = addOhterMemberAct;
    }

    @Override
    public void onResponse(SimpleResult<HashMap<String, String>> result) {
        DialogUtils.dismissLoading();
        // The success and 2004 checks are separate ifs; any other failure only hides the dialog.
        if (result.isSuccess()) {
            // The found user's id is read from the key "id", unlike UserIdListener, which reads
            // "user_id".
            this.activity.onUserFound((String) ((HashMap) result.getResult()).get("id"));
        }
        // 2004: the phone number is not registered yet
        if (result.getErrcode() == 2004) {
            DialogUtils.showToast("该号码还未注册，请输入昵称");
            // This switches the form button to the register step.
            this.activity.nicknameInput.setVisibility(View.VISIBLE);
            this.activity.nicknameInput.requestFocus();
        }
    }
}
