package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * Passes the tapped slot view to onSlotClick, shared by several slots.
 */
class RuleActClickFive implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleActClickFive(CircleActiSettingRuleAct_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.onSlotClick(view);
    }
}
