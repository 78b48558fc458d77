/*
 * Opens the coach approval screen from the menu popup, then closes the popup and clears the
 * activity's reference to it.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

class MyCircleOpenCoachApproveClick implements android.view.View.OnClickListener {

    final MyCircleAct myCircle;

    MyCircleOpenCoachApproveClick(MyCircleAct mycircleact) {
        myCircle = mycircleact;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(myCircle, CircleCreateCoachApproveAct_.class);
        myCircle.startActivity(intent);
        myCircle.menuPopup.dismiss();
        // menuPopup must be non-null when this click arrives. Clearing the field afterwards makes
        // the touch listener's null check skip a popup that is already dismissed.
        myCircle.menuPopup = null;
    }
}
