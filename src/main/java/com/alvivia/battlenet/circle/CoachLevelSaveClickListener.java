/*
 * Joins the selected level options into a comma-separated required_level string and returns it
 * with the activity's params; if nothing is selected, it shows a toast and stays open.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Logger;

class CoachLevelSaveClickListener implements View.OnClickListener {
    final CircleCreateCoachLevelAct activity;

    CoachLevelSaveClickListener(CircleCreateCoachLevelAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // each option view carries its selected state as a Boolean tag
        String tmp = "";
        // Each tag must already hold a non-null Boolean, because unboxing a null tag throws.
        if ((Boolean) activity.optionZero.getTag()) {
            tmp += "0.0,";
        }
        if ((Boolean) activity.optionHalf.getTag()) {
            tmp += "0.5,";
        }
        if ((Boolean) activity.optionOne.getTag()) {
            tmp += "1.0,";
        }
        if ((Boolean) activity.optionTwo.getTag()) {
            tmp += "2.0,";
        }
        if ((Boolean) activity.optionThree.getTag()) {
            tmp += "3.0,";
        }
        Logger.log("required_level_str--->" + tmp);
        // Levels are added in a fixed order, each with a trailing comma that is cut here; for
        // example, half and two selected give "0.5,2.0," and then "0.5,2.0".
        if (tmp.length() > 0) {
            tmp = tmp.substring(0, tmp.length() - 1);
            activity.params.put("required_level", tmp);
            Intent intent = new Intent();
            intent.putExtra("CIRCLE_COACH_PARAMS", activity.params);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            DialogUtils.showToast("请点击选择适用的等级");
        }
    }
}
