/*
 * Runs the coach level screen, where five option rows stand for levels 0.0, 0.5, 1.0, 2.0 and 3.0
 * and each row keeps its selected state in its tag. setupOptions clears every row, then selects
 * the rows listed in the params entry required_level. toggleOption flips one row through
 * updateOption, which also restyles it.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class CircleCreateCoachLevelAct
        extends Activity {

    LinearLayout optionZero;
    LinearLayout optionHalf;
    LinearLayout optionOne;
    LinearLayout optionTwo;
    LinearLayout optionThree;
    NewNavigationBar navigationBar;

    HashMap<String, String> params;

    void setupOptions() {
        updateOption(optionZero, false);
        updateOption(optionHalf, false);
        updateOption(optionOne, false);
        updateOption(optionTwo, false);
        updateOption(optionThree, false);

        // Example: required_level "0.5,2.0" splits into two entries and selects optionHalf and
        // optionTwo. Entries that match none of the five strings exactly, such as "1.5" or " 1.0",
        // are skipped. A null params map throws here and is logged, and the save listener is still
        // attached.
        try {
            if (params.containsKey("required_level")) {
                String[] levels = params.get("required_level").split(",");
                for (String level : levels) {
                    if (level.equals("0.0")) {
                        updateOption(optionZero, true);
                    } else if (level.equals("0.5")) {
                        updateOption(optionHalf, true);
                    } else if (level.equals("1.0")) {
                        updateOption(optionOne, true);
                    } else if (level.equals("2.0")) {
                        updateOption(optionTwo, true);
                    } else if (level.equals("3.0")) {
                        updateOption(optionThree, true);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        navigationBar.setRightListener(new CoachLevelSaveClickListener(this));
    }

    void toggleOption(View option) {
        // Relies on updateOption having stored a Boolean tag, which setupOptions does for all five
        // rows.
        boolean selected = (Boolean) option.getTag();
        updateOption((LinearLayout) option, !selected);
    }

    // The selection state is kept in the view's tag
    void updateOption(LinearLayout option, boolean selected) {
        option.setTag(selected);
        if (selected) {
            // Each row must hold TextViews at child 0 and child 1; selected rows turn both white,
            // and unselected rows use theme green and the description color.
            option.setBackgroundResource(R.drawable.coach_level_option_bg_selected);
            ((TextView) option.getChildAt(0)).setTextColor(getResources().getColor(R.color.bn_white));
            ((TextView) option.getChildAt(1)).setTextColor(getResources().getColor(R.color.bn_white));
        } else {
            option.setBackgroundResource(R.drawable.coach_level_option_bg);
            ((TextView) option.getChildAt(0)).setTextColor(getResources().getColor(R.color.theme_green));
            ((TextView) option.getChildAt(1)).setTextColor(getResources().getColor(R.color.text_option_desc));
        }
    }
}
