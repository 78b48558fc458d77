package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Forwards the save button click to saveRule on the rule screen.
 */
class RuleActClickTen implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleActClickTen(CircleActiSettingRuleAct_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.saveRule();
    }
}
