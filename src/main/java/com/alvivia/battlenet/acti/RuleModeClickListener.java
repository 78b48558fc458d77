/*
 * Passes the clicked view to selectMode on the stored CircleActiSettingRuleAct_, so one instance
 * can serve several mode views told apart by view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleModeClickListener implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleModeClickListener(CircleActiSettingRuleAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectMode(view);
    }
}
