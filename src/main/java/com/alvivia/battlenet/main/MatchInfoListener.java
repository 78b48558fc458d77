/*
 * Turns a fetched match into a banner card on the main screen. MainActivity's view builder makes
 * the card, and this listener tags it with the message. It then sets a click that removes the card
 * and opens the match list, and adds the card to the shared bannerViews.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

/**
 * Match messages: shows the match as a banner card that opens the activity's match list. Modes
 * without a card layout add nothing.
 */
class MatchInfoListener implements Response.Listener<PKDetailInfo> {

    final MainActivity activity;
    final ActiMessage message;

    MatchInfoListener(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(final PKDetailInfo response) {
        View view = activity.messageViewBuilder.buildPKView(response, response.getType());
        // A null view from buildPKView means no card for this match type, so nothing is added.
        if (view == null) {
            return;
        }
        view.setTag(message);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card leaves the banner before the match list opens, so each card can be used
                // only once.
                activity.bannerViews.remove(v);
                activity.bannerAdapter.refresh();
                activity.openPkList(response.getActivity_id());
            }
        });
        activity.bannerViews.add(view);
        activity.bannerAdapter.notifyDataChanged();
    }

}
