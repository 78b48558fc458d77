/*
 * Turns a click into a call to the money-rule screen's saveCost, which does the actual saving.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleMoneyClickListener implements View.OnClickListener {
    final ActiCreateRuleMoneyAct activity;

    ActiCreateRuleMoneyClickListener(ActiCreateRuleMoneyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveCost();
    }
}
