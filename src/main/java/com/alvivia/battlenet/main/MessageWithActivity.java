package com.alvivia.battlenet.main;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

/**
 * An unread activity message together with its activity: shown as a banner that marks the
 * message read and opens the activity (ReadActiClickListener).
 */
class MessageWithActivity implements Response.Listener<ActiDetailInfo> {

    final MainActivity activity;
    final ActiMessage message;

    MessageWithActivity(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        View view = activity.messageViewBuilder.buildActiView(response);
        view.setOnClickListener(new ReadActiClickListener(this));
        activity.bannerViews.add(view);
        activity.bannerAdapter.notifyDataChanged();
    }

}
