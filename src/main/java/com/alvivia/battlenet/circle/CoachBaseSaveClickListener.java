/*
 * Checks the coach circle's base info form and, if it passes, copies the name, introduction and
 * home court details into the activity's params, then returns them to the caller.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CoachBaseSaveClickListener implements View.OnClickListener {
    final CircleCreateCoachBaseAct activity;

    CoachBaseSaveClickListener(CircleCreateCoachBaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The name is checked before the court, so a form with an empty name and no court shows
        // only the name toast.
        if (TextUtils.isEmpty(activity.nameEdit.getText().toString())) {
            DialogUtils.showToast("为你的球会选择个响亮名号吧");
        } else if (activity.court == null) {
            DialogUtils.showToast("请把最常去的球场设定为主场");
        } else {
            activity.params.put("name", activity.nameEdit.getText().toString());
            // The introduction has no check and is stored even when it is empty.
            activity.params.put("introduction",activity.introEdit.getText().toString());
            activity.params.put("home_id",activity.court.getId());
            activity.params.put("home_name",activity.court.getName());
            activity.params.put("home_address",activity.court.getAddressStr());
            Intent intent = new Intent();
            // The caller receives the whole params map under this key, including any entries other
            // screens put there earlier.
            intent.putExtra("CIRCLE_COACH_PARAMS", activity.params);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
