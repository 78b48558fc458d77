/*
 * Leaves the activity detail screen for the main screen. MainActivity is started first, and the
 * detail screen then finishes, so it does not stay on the back stack.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.main.MainActivity;

class ActiDetailBackToMainClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    ActiDetailBackToMainClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
