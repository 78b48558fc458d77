/*
 * Handles a choice in CircleActiSettingRuleAct's rule dialog: the clicked view's Integer tag
 * becomes the type of the selected slot, and then the dialog closes.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleDialogItemClickListener implements View.OnClickListener {
    final CircleActiSettingRuleAct activity;

    RuleDialogItemClickListener(CircleActiSettingRuleAct act2_){
        this.activity = act2_;
    }

    @Override
    public void onClick(View view) {
        activity.setSlotType(activity.selectedSlot, (Integer) view.getTag());
        activity.ruleDialog.dismiss();
        // Nulling the field drops the reference to the dismissed dialog.
        activity.ruleDialog = null;
    }
}
