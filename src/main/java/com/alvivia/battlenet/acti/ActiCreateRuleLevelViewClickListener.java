package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleLevelViewClickListener implements View.OnClickListener {
    final ActiCreateRuleLevelAct_ activity;

    ActiCreateRuleLevelViewClickListener(ActiCreateRuleLevelAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLevelClick(view);
    }
}
