/*
 * Click handler that passes each tap straight to the creating activity's submitCreate and keeps no
 * state of its own.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreateSubmitListener implements android.view.View.OnClickListener {

    final CircleCreateAct2 activity;

    @Override
    public void onClick(View view) {
        activity.submitCreate();
    }

    CircleCreateSubmitListener(CircleCreateAct2 circlecreateact2) {
        activity = circlecreateact2;
    }
}
