/*
 * Drives the coach fee screen. fillFee splits the stored fee text from params into the fee amount,
 * the court-fee amount and which of two checkboxes is ticked. onFeeTypeChanged keeps the two
 * checkboxes opposite.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class CircleCreateCoachMoneyAct
        extends Activity {

    NewNavigationBar navigationBar;
    EditText feeEdit;
    EditText courtFeeEdit;
    CheckBox includedCheck;
    CheckBox excludedCheck;
    HashMap<String, String> params;

    void fillFee() {
        if (params.containsKey("fee")) {
            String fee = params.get("fee");

            // Example: "150元不包含场馆费用:30" gives fee 150 from the text before 元. It ticks
            // excludedCheck because 不包含 appears. It gives court fee 30 from the text starting five
            // characters past the start of 场馆费用.
            int index = fee.indexOf("元");
            if (index > -1) {
                feeEdit.setText(fee.substring(0, index));
            }

            if (fee.indexOf("不包含") > -1) {
                includedCheck.setChecked(false);
                excludedCheck.setChecked(true);
            } else {
                includedCheck.setChecked(true);
                excludedCheck.setChecked(false);
            }

            index = fee.indexOf("场馆费用");
            if (index > -1) {
                courtFeeEdit.setText(fee.substring(index + 5, fee.length()));
            }
        }

        navigationBar.setRightListener(new CoachMoneyConfirmListener(this));
    }

    void onFeeTypeChanged(View view) {
        // Only the yes checkbox and its label tick includedCheck; any other view ticks
        // excludedCheck.
        if (view.getId() != R.id.circle_create_coach_money_cover_court_y_cb && view.getId() != R.id.circle_create_coach_money_cover_court_y_tv) {
            includedCheck.setChecked(false);
            excludedCheck.setChecked(true);
        } else {
            includedCheck.setChecked(true);
            excludedCheck.setChecked(false);
        }
    }
}
