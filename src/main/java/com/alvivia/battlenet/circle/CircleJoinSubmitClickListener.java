/*
 * On click, reads the circle id from the activity's loaded circleDetail and the text typed in the
 * message field, then calls submitJoinRequest with both.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleJoinSubmitClickListener implements View.OnClickListener {
    final CircleJoinCircleAct activity;

    CircleJoinSubmitClickListener(CircleJoinCircleAct circleJoinCircleAct) {
        this.activity = circleJoinCircleAct;
    }

    @Override
    public void onClick(View view) {
        CircleJoinCircleAct circleJoinCircleAct = this.activity;
        // circleDetail and its circle info must already be loaded before this button is pressed.
        String circle_id = this.activity.circleDetail.getCircle_info().getCircle_id();
        String message = this.activity.requestMessageEdit.getText().toString();
        circleJoinCircleAct.submitJoinRequest(circle_id, message);
    }
}
