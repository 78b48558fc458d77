/*
 * Each click calls submit on the CircleActiSettingAct_ given to the constructor, so repeated taps
 * call submit again each time.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CircleActiSettingSubmitClickListener implements View.OnClickListener{
    final CircleActiSettingAct_ activity;

    CircleActiSettingSubmitClickListener(CircleActiSettingAct_ act_){
        this.activity = act_;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
