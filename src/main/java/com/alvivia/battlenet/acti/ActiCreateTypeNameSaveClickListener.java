/*
 * Save button for the activity-name editor. A non-empty name is written into the detail, which
 * goes back to the caller as ACTI_DETAIL with RESULT_OK before the screen closes.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateTypeNameSaveClickListener implements View.OnClickListener {
    final ActiCreateTypeNameAct activity;

    ActiCreateTypeNameSaveClickListener(ActiCreateTypeNameAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameInput.getText().toString();
        // Null or zero-length text shows a warning toast and keeps the screen open, while spaces
        // alone pass.
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showToast("活动名称不能为空哦");
            return;
        }
        activity.detail.setName(name);
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", activity.detail);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
