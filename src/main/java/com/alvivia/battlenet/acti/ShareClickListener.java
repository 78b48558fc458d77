/*
 * Share button on the detail screen that shares the activity's share info through ShareHelper.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    ShareClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 分享
        if (activity.detail != null) {
            // Reached only once detail has loaded, so a click before that does nothing.
            ShareHelper shareHelper = new ShareHelper();
            shareHelper.share(activity, activity.detail.getShare_info());
        }
    }
}
