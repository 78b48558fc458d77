/*
 * Click handler for an activity card in the home banner: removes the tapped page, redraws the
 * banner and opens that activity's detail.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import android.view.View;

class ActivityCardClickListener implements View.OnClickListener {

    final MainActivity activity;
    final ActiDetailInfo info;

    ActivityCardClickListener(MainActivity activity, ActiDetailInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // remove(v) drops a page only when the clicked view is the very object held in
        // bannerViews.
        activity.bannerViews.remove(v);
        activity.bannerAdapter.refresh();
        activity.openActivityDetail(info.getActivity_id());
    }

}
