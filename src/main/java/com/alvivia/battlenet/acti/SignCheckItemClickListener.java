/*
 * Forwards a tap on a roll-call row to ActiSignCheckAct_.toggleMember with the tapped row's
 * position.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.widget.AdapterView;

class SignCheckItemClickListener implements AdapterView.OnItemClickListener {
    final ActiSignCheckAct_ activity;

    SignCheckItemClickListener(ActiSignCheckAct_ act2_){
        this.activity = act2_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.toggleMember(position);
    }
}
