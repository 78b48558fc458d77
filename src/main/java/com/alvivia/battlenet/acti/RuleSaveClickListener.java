/*
 * Each click calls saveRule on the CircleActiSettingRuleAct_ given to the constructor; the clicked
 * view is not passed along.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleSaveClickListener implements View.OnClickListener{
    final CircleActiSettingRuleAct_ activity;

    RuleSaveClickListener(CircleActiSettingRuleAct_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveRule();
    }
}
