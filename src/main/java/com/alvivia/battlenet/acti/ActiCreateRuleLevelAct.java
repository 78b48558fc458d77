package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import java.util.Arrays;

/**
 * Picks the minimum level (0 to 5) of a detail and returns it as ACTI_DETAIL. Picking the level
 * already set clears it to -1, no limit.
 */
public class ActiCreateRuleLevelAct extends Activity {

    /**
     * Rows and boxes of levels 0 to 5, by level.
     */
    View[] levelViews = new View[6];
    CheckBox[] levelChecks = new CheckBox[6];

    ActiDetailInfo detail;

    void refreshLevel() {
        for (int i = 0; i < levelChecks.length; i++) {
            levelChecks[i].setChecked(i == detail.getMin_level());
        }
    }

    void onLevelClick(View view) {
        int level = Arrays.asList(levelViews).indexOf(view);
        detail.setMin_level(level == detail.getMin_level() ? -1 : level);
        refreshLevel();
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", detail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
