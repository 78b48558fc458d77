/*
 * Screen listing one activity's matches, sorted into pending, ongoing, finished and cancelled
 * sections. initData runs once the views are bound. It loads the activity detail if none was
 * passed in, requests the first page of matches and subscribes to SCORE_SUCCESS events. Score
 * events and a successful return from the create screen both reload page one through
 * loadMatchList. refreshPKList rebuilds every section from pkItems, and updateAdminButton decides
 * from actiDetail whether the admin button shows.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.MatchListInfo;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class PKListAct2 extends Activity implements Observer {

    NewNavigationBar navigationBar;

    LinearLayout emptyLayout;

    View admin_button;

    LinearLayout pending_layout;

    LinearLayout ongoing_layout;

    LinearLayout finished_layout;

    LinearLayout cancelled_layout;

    TextView pending_title;

    TextView ongoing_title;

    TextView finished_title;

    TextView cancelled_title;

    /**
     * Activity id from the ACTI_ID extra, used by the match list request, the create screen and
     * the comment screen.
     */
    String actiId;

    /**
     * Detail from the ACTI_DETAIL extra. When it is null, initData fetches it, and
     * updateAdminButton does nothing until it is set.
     */
    ActiDetailInfo actiDetail;

    int pkType;

    MatchListInfo matchListInfo;

    int matchCount;

    /**
     * Items that refreshPKList turns into rows. scoreViews is emptied on each rebuild.
     */
    ArrayList<PKItemInfo> pkItems = new ArrayList<>();
    ArrayList<TextView> scoreViews = new ArrayList<>();

    Handler handler = new PkListUpdateHandler(this);

    Handler countdownHandler = new PkListCountdownHandler(this);

    View.OnClickListener commentClickListener = new PkListCommentClickListener(this);

    /**
     * Builds one match row. Both player lists and the set score list must each have at least one
     * entry, since index 0 is read without a check.
     */
    View createPKItemView(PKItemInfo itemInfo) {
        View pkView = LayoutInflater.from(this).inflate(R.layout.view_pk_item2, null);
        View compareLayout = pkView.findViewById(R.id.compare_layout);
        View groupBLayout = pkView.findViewById(R.id.group_b_layout);
        UserImageWithLevelView iconA1 = (UserImageWithLevelView) pkView.findViewById(R.id.member_a_1);
        UserImageWithLevelView iconA2 = (UserImageWithLevelView) pkView.findViewById(R.id.member_a_2);
        UserImageWithLevelView iconB1 = (UserImageWithLevelView) pkView.findViewById(R.id.member_b_1);
        UserImageWithLevelView iconB2 = (UserImageWithLevelView) pkView.findViewById(R.id.member_b_2);
        TextView nameA1 = (TextView) pkView.findViewById(R.id.member_name_a_1);
        TextView nameA2 = (TextView) pkView.findViewById(R.id.member_name_a_2);
        TextView nameB1 = (TextView) pkView.findViewById(R.id.member_name_b_1);
        TextView nameB2 = (TextView) pkView.findViewById(R.id.member_name_b_2);
        TextView noText = (TextView) pkView.findViewById(R.id.no_text);
        TextView scoreText = (TextView) pkView.findViewById(R.id.score_text);
        iconA1.setUserInfo(itemInfo.getPlayer1().get(0));
        iconB1.setUserInfo(itemInfo.getPlayer2().get(0));
        nameA1.setText(itemInfo.getPlayer1().get(0).get("name"));
        nameB1.setText(itemInfo.getPlayer2().get(0).get("name"));
        // singles hide the second player row, doubles fill it
        if (itemInfo.getPlayer1().size() == 1) {
            compareLayout.setVisibility(View.GONE);
            groupBLayout.setVisibility(View.GONE);
        } else if (itemInfo.getPlayer1().size() == 2) {
            iconA2.setUserInfo(itemInfo.getPlayer1().get(1));
            iconB2.setUserInfo(itemInfo.getPlayer2().get(1));
            nameA2.setText(itemInfo.getPlayer1().get(1).get("name"));
            nameB2.setText(itemInfo.getPlayer2().get(1).get("name"));
        }
        // Wraps match_no in the label, so 3 shows as 第3场.
        noText.setText("第" + itemInfo.getMatch_no() + "场");
        // Only the first set's score is shown.
        scoreText.setText(itemInfo.getSet_score_list().get(0).get("score"));

        pkView.setOnClickListener(new MatchItemClickListener(this, itemInfo));

        return pkView;
    }

    /**
     * Runs after the views are bound, so navigationBar and the layouts are ready. The share
     * listener set here is replaced by updateAdminButton once actiDetail exists.
     */
    void initData() {
        if (actiDetail == null) {
            loadActiInfo(actiId);
        } else {
            updateAdminButton();
        }

        loadMatchList(1);

        navigationBar.setRightListener(new PkListShareClickListener(this));

        // Paired with the unregister in onDestroy.
        EventBus.register("SCORE_SUCCESS", this);
    }

    /**
     * Requests one page of up to 100 matches for actiId. Caching is off, so a reload after scoring
     * or creating is not answered from the cache. The tag groups this screen's requests.
     */
    void loadMatchList(int page) {
        DialogUtils.showDefaultLoading(this);
        ApiRequest request = new ApiRequest<>(com.android.volley.Request.Method.GET, UrlHelper.buildUrl("http://app.yi-tennis.com/battlenet/jianghu/match/get_activity_match_list?activity_id=%s&page=%s&rows=%s", new Object[]{actiId, page, 100}), new MatchListCallback(this));
        request.setResultType(new MatchListResultType(this));
        request.setShouldCache(false);
        request.setTag("PKListAct2");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Opens the create screen with request code 801, which onActivityResult hands to
     * onCreatePKResult. create_pk_button asks for PK_TYPE 1, and any other view asks for 2.
     */
    void onCreatePKClick(View v) {
        Intent intent = new Intent(PKListAct2.this, CreatePKAct2_.class);
        intent.putExtra("ACTI_ID", actiId);
        intent.putExtra("PK_TYPE", v.getId() == R.id.create_pk_button ? 1 : 2);
        startActivityForResult(intent, 801);
    }

    /**
     * Fetches the detail for the given id through ActiDetailCallback and, like the match list,
     * bypasses the cache.
     */
    void loadActiInfo(String actiId) {
        ApiRequest request = new ApiRequest<>(com.android.volley.Request.Method.GET, UrlHelper.buildUrl("http://app.yi-tennis.com/battlenet/jianghu/activity/get_activity_info?activity_id=%s", new Object[]{actiId}), new ActiDetailCallback(this));
        request.setResultType(new ActiDetailResultType(this));
        request.setTag("PKListAct2");
        request.setShouldCache(false);
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Rebuilds all four sections from pkItems. Every section and title is first cleared and
     * hidden, then shown again only if at least one item lands in it.
     */
    void refreshPKList() {
        // Posts message 9 to the countdown handler, and onDestroy removes the same code.
        countdownHandler.sendEmptyMessage(9);
        pending_layout.removeAllViews();
        ongoing_layout.removeAllViews();
        finished_layout.removeAllViews();
        cancelled_layout.removeAllViews();
        scoreViews.clear();
        pending_layout.setVisibility(View.GONE);
        ongoing_layout.setVisibility(View.GONE);
        finished_layout.setVisibility(View.GONE);
        cancelled_layout.setVisibility(View.GONE);
        pending_title.setVisibility(View.GONE);
        ongoing_title.setVisibility(View.GONE);
        finished_title.setVisibility(View.GONE);
        cancelled_title.setVisibility(View.GONE);
        // An empty list shows the empty view and skips updateAdminButton.
        if (pkItems.size() == 0) {
            DialogUtils.addNoneView(emptyLayout, this);
        } else {
            DialogUtils.removeNoneView(emptyLayout, this);
            // Each row is inserted at index 0, so within a section the rows reverse the list
            // order: items A, B, C show as C, B, A.
            for (PKItemInfo info : pkItems) {
                // items with status 6 are not listed
                if (info.getStatus() == 6) {
                    continue;
                }
                // Status 2 goes to pending, 1 to ongoing, 3 and 4 to finished, and 5 to cancelled.
                // Any other value is not shown.
                if (info.getStatus() == 2) {
                    pending_title.setVisibility(View.VISIBLE);
                    pending_layout.setVisibility(View.VISIBLE);
                    pending_layout.addView(createPKItemView(info), 0);
                } else if (info.getStatus() == 1) {
                    ongoing_title.setVisibility(View.VISIBLE);
                    ongoing_layout.setVisibility(View.VISIBLE);
                    ongoing_layout.addView(createPKItemView(info), 0);
                } else if (info.getStatus() == 3 || info.getStatus() == 4) {
                    finished_title.setVisibility(View.VISIBLE);
                    finished_layout.setVisibility(View.VISIBLE);
                    finished_layout.addView(createPKItemView(info), 0);
                } else if (info.getStatus() == 5) {
                    cancelled_title.setVisibility(View.VISIBLE);
                    cancelled_layout.setVisibility(View.VISIBLE);
                    cancelled_layout.addView(createPKItemView(info), 0);
                }
            }
            updateAdminButton();
        }
    }

    /**
     * Only a RESULT_OK return reloads, so a cancelled create keeps the current list.
     */
    void onCreatePKResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            loadMatchList(1);
        }
    }

    /**
     * Type 1 hides the admin button. Otherwise, below status 2 only an admin sees it. At status 2
     * or 3 it shows for a user who is signed in and either signed up or a circle member with value
     * 1. For example, status 3, signed in, not signed up, member 1 shows it. Outside type 1 the
     * method only ever sets the button visible.
     */
    void updateAdminButton() {
        if (actiDetail != null) {
            navigationBar.setRightListener(new PkListShareButtonClickListener(this));
            if (actiDetail.getType() == 1) {
                admin_button.setVisibility(View.GONE);
            } else if (actiDetail.getStatus() < 2) {
                if (actiDetail.isIs_admin()) {
                    admin_button.setVisibility(View.VISIBLE);
                }
            } else if (actiDetail.getStatus() <= 3) {
                if ((actiDetail.isSigned_up() && actiDetail.isSigned_in()) ||
                        (actiDetail.getI_am_circle_member() == 1 && actiDetail.isSigned_in())) {
                    admin_button.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens comments with COMMENT_TYPE 2 for this activity and expects no result.
     */
    void openComment() {
        Intent intent = new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", 2);
        intent.putExtra("ACTI_ID", actiId);
        startActivity(intent);
    }

    /**
     * Drops pending message 9 and the SCORE_SUCCESS subscription, so neither reaches this screen
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownHandler.removeMessages(9);
        EventBus.unregister("SCORE_SUCCESS", this);
    }

    /**
     * The event data must be an EventMessage. Names compare without regard to case, a
     * SCORE_SUCCESS match reloads page one, and other events are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        EventMessage me = (EventMessage) data;
        if ("SCORE_SUCCESS".equalsIgnoreCase(me.getName())) {
            loadMatchList(1);
        }
    }
}
