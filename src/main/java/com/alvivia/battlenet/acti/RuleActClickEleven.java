package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the tapped mode view to selectMode, shared by several buttons.
 */
class RuleActClickEleven implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleActClickEleven(CircleActiSettingRuleAct_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.selectMode(view);
    }
}
