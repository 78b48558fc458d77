package com.alvivia.battlenet.main;

import android.content.Intent;

import com.alvivia.battlenet.message.MessageCenter2Act_;
import android.view.View;

class TabActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    TabActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The unread count in the header is cleared once the messages are opened.
        activity.clearUnread();
        activity.startActivity(new Intent(activity, MessageCenter2Act_.class));
    }

}
