/*
 * Confirms a save from a dialog. It closes the dialog, stamps every map in the given list with a
 * status taken from the checkbox, serializes the list with Gson and passes the JSON to the
 * activity's saveCalendar.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class CoachSaveClickListener implements View.OnClickListener {

    final CircleCoachSettingAct activity;

    CoachSaveClickListener(CircleCoachSettingAct circlecoachsettingact, Dialog dialog, ArrayList arraylist, CheckBox checkbox) {
        activity = circlecoachsettingact;
        dialog2 = dialog;
        coachList = arraylist;
        freeCheckBox = checkbox;
    }

    @Override
    public void onClick(View view) {
        dialog2.dismiss();
        for (HashMap map : (ArrayList<HashMap>) coachList) {
            // Checked gives status "0" and unchecked gives "1". The maps are changed in place, so
            // the caller's list sees the new status too.
            map.put("status", String.valueOf(freeCheckBox.isChecked() ? 0 : 1));
        }
        String s = (new Gson()).toJson(coachList);
        activity.saveCalendar(s);
    }

    final Dialog dialog2;
    final CheckBox freeCheckBox;
    final ArrayList coachList;
}
