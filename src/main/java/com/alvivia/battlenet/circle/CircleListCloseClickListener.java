/*
 * On click, returns result code 99 with an empty intent to the caller and finishes the list
 * activity, passing no selected circle.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

class CircleListCloseClickListener implements View.OnClickListener {
    final CircleListAct activity;

    CircleListCloseClickListener(CircleListAct circleListAct) {
        this.activity = circleListAct;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        this.activity.setResult(99, intent);
        this.activity.finish();
    }
}
