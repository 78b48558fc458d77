package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

/**
 * Activity message subtype 1 (an activity starts today): removes the banner and opens the
 * activity.
 */
class ActiSectionClickListener implements View.OnClickListener {

    final MainActivity activity;
    final ActiMessage message;

    ActiSectionClickListener(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        activity.bannerViews.remove(view);
        activity.bannerAdapter.refresh();
        activity.openActivityDetail(message.getActivity_id());
    }

}
