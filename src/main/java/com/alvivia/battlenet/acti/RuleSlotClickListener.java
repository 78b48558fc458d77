/*
 * Passes the clicked view to onSlotClick on the stored CircleActiSettingRuleAct_, so one instance
 * can serve several slot views told apart by view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleSlotClickListener implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleSlotClickListener(CircleActiSettingRuleAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSlotClick(view);
    }
}
