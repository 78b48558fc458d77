/*
 * List item click handler that forwards only the clicked position to the activity's
 * onMessageItemClick, ignoring the clicked view and the row id.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenter2Act_ activity;

    ReplyItemClickListener(MessageCenter2Act_ pActivity) {
        activity = pActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position,
                            long id) {
        activity.onMessageItemClick(position);
    }
}
