package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.widget.EditText;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

/**
 * Edits the introduction of a detail; RuleDescSaveClickListener returns it as ACTI_DETAIL.
 */
public class ActiCreateRuleDescAct extends Activity {

    NewNavigationBar navBar;
    EditText introText;

    ActiDetailInfo detail;

    /**
     * Runs once the views are bound.
     */
    void fillIntro() {
        introText.setText(detail.getIntroduction());
        navBar.setRightListener(new RuleDescSaveClickListener(this));
    }
}
