/*
 * On click, builds a share URL for the selected rank page and the current user, then either asks
 * the activity to fetch the show info or shows a coming-soon toast. Circle rankings also carry the
 * current month, activity rankings do not. The page index comes from the static
 * CircleRankAct.requestCounter, which the page change listener updates.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleRankShareClickListener implements View.OnClickListener {
    final CircleRankAct rankActivity;

    CircleRankShareClickListener(CircleRankAct circleRankAct) {
        this.rankActivity = circleRankAct;
    }

    @Override
    public void onClick(View view) {
        // Starts empty so that when no case matches it stays empty and the toast path runs.
        String buildUrl = "";
        // Month key in year-then-month form, six digits, used only by circle URLs.
        String formatTime = DateUtils.formatTime(DateUtils.getNowMillis(), "yyyyMM");
        // Share URL depends on the selected rank page; an activity ranking takes precedence over a circle ranking
        if (!TextUtils.isEmpty(this.rankActivity.circleId)) {
            // requestCounter is the static index of the selected page, set by the page change
            // listener and reset by setupPages. Any index other than 0 to 2 adds no URL in this
            // branch.
            switch (CircleRankAct.requestCounter) {
                case 0:
                    // Each circle template fills three placeholders in order: circle id, month
                    // key, current user id; a current user is required to read that id.
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_comprehensive/%s/%s/%s", false, new Object[]{this.rankActivity.circleId, formatTime, UserSession.getCurrentUser().getUser_id()});
                    break;
                case 1:
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_double_comprehensive/%s/%s/%s", false, new Object[]{this.rankActivity.circleId, formatTime, UserSession.getCurrentUser().getUser_id()});
                    break;
                case 2:
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_single_comprehensive/%s/%s/%s", false, new Object[]{this.rankActivity.circleId, formatTime, UserSession.getCurrentUser().getUser_id()});
                    break;
                default:
                    break;
            }
        }
        // With both ids empty, neither switch runs and the toast is shown.
        if (!TextUtils.isEmpty(this.rankActivity.activityId)) {
            switch (CircleRankAct.requestCounter) {
                case 0:
                    // Activity templates take two placeholders, activity id then user id, with no
                    // month.
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_act_comprehensive/%s/%s", false, new Object[]{this.rankActivity.activityId, UserSession.getCurrentUser().getUser_id()});
                    break;
                case 1:
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_act_double_comprehensive/%s/%s", false, new Object[]{this.rankActivity.activityId, UserSession.getCurrentUser().getUser_id()});
                    break;
                case 2:
                    buildUrl = UrlHelper.buildUrl("http://share.example/battlenet/show_off/add_act_single_comprehensive/%s/%s", false, new Object[]{this.rankActivity.activityId, UserSession.getCurrentUser().getUser_id()});
                    break;
                default:
                    break;
            }
        }
        // Example: page index 3 with either id set builds nothing, so the toast shows instead of a
        // request.
        if (TextUtils.isEmpty(buildUrl)) {
            DialogUtils.showToast("coming soon");
        } else {
            this.rankActivity.fetchShowInfo(buildUrl);
        }
    }
}
