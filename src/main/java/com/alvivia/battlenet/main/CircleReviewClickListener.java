/*
 * Click handler that shows a two-button dialog with the message text; either button removes the
 * tapped banner page and answers the join request through replyCircleJoin.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Circle message subtype 1 (someone asks to join the admin's circle): approve or reject it.
 */
class CircleReviewClickListener implements View.OnClickListener {

    final MainActivity activity;
    final CircleMessage message;

    CircleReviewClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * v is final so both inner listeners can remove the tapped banner page rather than the dialog
     * button they receive.
     */
    @Override
    public void onClick(final View v) {
        DialogUtils.showTwoButtonDialog(activity, message.getText(), "拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First button: drop the page and reply with false for this request id.
                activity.bannerViews.remove(v);
                activity.bannerAdapter.refresh();
                activity.replyCircleJoin(message.getRequest_id(), false);
            }
        }, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second button: same steps, but replyCircleJoin gets true.
                activity.bannerViews.remove(v);
                activity.bannerAdapter.refresh();
                activity.replyCircleJoin(message.getRequest_id(), true);
            }
        });
    }

}
