/*
 * Passes each clicked view to the rule-level screen's onLevelClick, so that screen can tell which
 * level choice was tapped.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleLevelClickListener implements View.OnClickListener {
    final ActiCreateRuleLevelAct_ activity;

    ActiCreateRuleLevelClickListener(ActiCreateRuleLevelAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLevelClick(view);
    }
}
