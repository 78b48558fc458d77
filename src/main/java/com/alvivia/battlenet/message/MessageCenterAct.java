/*
 * Message center screen with four swipeable tabs: replies to the user, fetched page by page from
 * the server, plus circle, activity and system messages read from the local database. setupViews
 * builds every tab and needs tabStrip and viewPager bound first, which happens when the content
 * view is set. Row taps go through handleMessageClick, which stores the read state and then opens
 * a screen, shows an approve/reject dialog or starts a lookup request. Requests carry TAG and
 * report to listener classes that write back into this activity's fields.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.RefreshListener;
import com.alvivia.battlenet.widget.XListView;

import java.sql.SQLException;
import java.util.ArrayList;

public class MessageCenterAct extends Activity {
    PagerTabStrip tabStrip;
    ViewPager viewPager;

    XListView sysList;
    XListView circleList;
    XListView actiList;
    XListView replyList;

    View replyView;
    View actiView;
    View circleView;
    View sysView;

    LayoutInflater inflater;
    ArrayList<View> pageViews = new ArrayList<View>();
    ArrayList<String> pageTitles = new ArrayList<String>();

    /**
     * Reads the database first, so the three message lists are filled before the adapters copy
     * them below. All four pages inflate the same layout, so each list is found by the same id
     * inside its own page.
     */
    void setupViews() {
        loadFromDb();
        final String[] titles = {
                "@我的", "活动消息", "球会消息", "系统消息"
        };
        for (int i = 0; i < titles.length; i++) {
            pageTitles.add(titles[i]);
        }
        inflater = getLayoutInflater();
        circleView = inflater.inflate(R.layout.page_messagecenter, null);
        sysView = inflater.inflate(R.layout.page_messagecenter, null);
        actiView = inflater.inflate(R.layout.page_messagecenter, null);
        replyView = inflater.inflate(R.layout.page_messagecenter, null);

        pageViews.add(replyView);
        pageViews.add(sysView);
        pageViews.add(circleView);
        pageViews.add(actiView);

        sysList = (XListView) actiView.findViewById(R.id.listView);
        circleList = (XListView) circleView.findViewById(R.id.listView);
        actiList = (XListView) sysView.findViewById(R.id.listView);
        replyList = (XListView) replyView.findViewById(R.id.listView);

        // Every list refreshes on pull-down. Load-more starts off everywhere and is only switched
        // on for the reply list by its response listener.
        replyList.setPullLoadEnable(false);
        replyList.setPullRefreshEnable(true);
        sysList.setPullLoadEnable(false);
        sysList.setPullRefreshEnable(true);
        circleList.setPullLoadEnable(false);
        circleList.setPullRefreshEnable(true);
        actiList.setPullLoadEnable(false);
        actiList.setPullRefreshEnable(true);

        // The reply list pages through the server with its own listener. The other three share one
        // listener that rereads the database.
        replyList.setXListViewListener(new ReplyPagingListener(this));
        sysList.setXListViewListener(refreshListener);
        circleList.setXListViewListener(refreshListener);
        actiList.setXListViewListener(refreshListener);

        replyAdapter = new ReplyToMeAdapter(this);
        circleAdapter = new MessageListAdapter(this);
        actiAdapter = new MessageListAdapter(this);
        sysAdapter = new MessageListAdapter(this);

        // replyPage starts at 1, so this asks for the first page. A page-1 response clears the
        // reply items before adding, so each one replaces the list rather than appending.
        loadReplies(replyPage);

        // The adapters keep their own lists of the same messages. Later database reloads reach the
        // screen only through refreshAll, which refills them.
        circleAdapter.items.addAll(circleMessages);
        actiAdapter.items.addAll(actiMessages);
        sysAdapter.items.addAll(sysMessages);

        circleList.setAdapter(circleAdapter);
        actiList.setAdapter(actiAdapter);
        sysList.setAdapter(sysAdapter);
        replyList.setAdapter(replyAdapter);

        loadReplies(1);

        circleAdapter.notifyDataSetChanged();
        actiAdapter.notifyDataSetChanged();
        sysAdapter.notifyDataSetChanged();

        tabStrip.setTabIndicatorColor(Color.GREEN);
        tabStrip.setTextColor(Color.WHITE);
        tabStrip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tabStrip.setClickable(false);
        tabStrip.setTextSpacing(40);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.bn_lightblue));
        tabStrip.setDrawFullUnderline(true);
        // The pager adapter reads pageTitles and pageViews, so both must be filled above before it
        // is attached.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        circleList.setOnItemClickListener(new CircleMessageClickListener(this));
        actiList.setOnItemClickListener(new ActiMessageClickListener(this));
        sysList.setOnItemClickListener(new SysMessageClickListener(this));
        replyList.setOnItemClickListener(new ReplyToMeClickListener(this));
    }

    /**
     * Requests one page of 20 replies behind a loading dialog, which ReplyListResponseListener
     * dismisses when the response arrives. That listener keeps the page number to decide between
     * replacing and appending.
     */
    void loadReplies(int page) {
        DialogUtils.showLoading(this);
        GetRequest r = new GetRequest<>(Request.Method.GET, UrlHelper.buildUrl(URL_REPLY_LIST, new Object[]{page, 20}),
                new ReplyListResponseListener(this, page));
        r.setResultType(new ReplyListResultType(this));
        // Tagging with TAG groups this screen's requests in the Volley queue, where they can be
        // cancelled together by tag.
        r.setTag(TAG);
        BNApplication.getRequestQueue().add(r);
    }

    /**
     * The two %s slots take the page number and the row count passed by loadReplies.
     */
    String URL_REPLY_LIST = "http://app.service.example/battlenet/jianghu/comment/get_post_list_replied_to_me?page=%s&rows=%s";

    MessageListAdapter circleAdapter;
    MessageListAdapter actiAdapter;
    MessageListAdapter sysAdapter;
    ReplyToMeAdapter replyAdapter;

    /**
     * type chooses which extra carries id: 1 circle, 2 activity, 3 news, 5 game. Any other type,
     * such as 4 from an ask_yi reply, sends no id extra, only the type, topic and reply target.
     */
    void openComment(int type, String id, String topic_id, String reply_to) {
        Intent intent = new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", type);
        switch (type) {
            case 1:
                intent.putExtra("CIRCLE_ID", id);
                break;
            case 2:
                intent.putExtra("ACTI_ID", id);
                break;
            case 3:
                intent.putExtra("NEWS_ID", id);
                break;
            case 5:
                intent.putExtra("GAME_ID", id);
                break;
        }
        intent.putExtra("COMMENT_TOPIC_ID", topic_id);
        intent.putExtra("COMMENT_REPLY_TO", reply_to);
        startActivity(intent);
    }

    /**
     * Branches on msg_type: 1 circle, 2 activity, 3 match, 5 system, and any other value does
     * nothing. Each branch casts, so msg_type must match the message's class. Each handled branch
     * first writes read state 0 to that message's table so it persists across reloads. A failed
     * update is only printed, and the action still goes ahead.
     */
    public void handleMessageClick(BaseMessage msg) {
        switch (msg.getMsg_type()) {
            case 1:
                CircleMessage m = (CircleMessage) msg;
                m.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getHelper(this).getCircleMessageDao().update(m);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Subtype 1 is a join request answered in a dialog, and 2 to 5 open the circle. 6
                // first looks the circle up by invite code. Any other subtype is only marked read.
                switch (m.getMsg_subtype()) {
                    case 1:
                        DialogUtils.showTwoButtonDialog(this, m.getText(), "拒绝", new RejectJoinClickListener(this, m), "批准",
                                new AcceptJoinClickListener(this, m));
                        break;
                    case 2:
                    case 4:
                    case 3:
                    case 5:
                        openCircle(m.getCircle_id());
                        break;
                    case 6:
                        loadCircleByInviteCode(m.getInvite_code());
                        break;
                }
                break;
            case 2:
                ActiMessage m1 = (ActiMessage) msg;
                m1.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getHelper(this).getActiMessageDao().update(m1);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Subtype 3 resolves an invite code first, while 1, 2, 4 and 5 open the activity
                // detail by id directly.
                switch (m1.getMsg_subtype()) {
                    case 3:
                        loadActiByInviteCode(m1.getInvite_code());
                        break;
                    case 5:
                    case 1:
                        openActivity(m1.getActivity_id());
                        break;
                    case 2:
                    case 4:
                        openActivity(m1.getActivity_id());
                        break;
                }
                break;
            case 3:
                // Match messages are stored through the activity-message DAO as well.
                ActiMessage m2 = (ActiMessage) msg;
                m2.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getHelper(this).getActiMessageDao().update(m2);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                loadMatch(m2.getMatch_id(), m2.getMsg_subtype());
                break;
            case 5:
                SysMessage msg1 = (SysMessage) msg;
                msg1.setReadStateInMessageCenter(0);
                try {
                    DatabaseHelper.getHelper(MessageCenterAct.this).getSysMessageDao().update(msg1);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // System messages are only marked read; no screen is opened.
                break;
            default:
                break;
        }
    }

    /**
     * Looks up an activity by invite code behind a loading dialog. CenterActiDetailListener
     * handles the answer.
     */
    void loadActiByInviteCode(String code) {
        DialogUtils.showLoading(this);
        ApiRequest r = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl(URL_DETAILED_ACTI_INFO, new Object[]{code}),
                new CenterActiDetailListener(this));
        r.setResultType(new CenterActiDetailResultType(this));
        r.setTag(TAG);
        BNApplication.getRequestQueue().add(r);
    }

    String URL_DETAILED_PK_INFO = "http://app.service.example/battlenet/jianghu/match/get_match_info?match_id=%s";

    /**
     * Unlike the invite-code lookups, this shows no loading dialog. PKDetailListener opens the PK
     * list only when the match and activity ids both come back.
     */
    void loadMatch(String match_id, int subtype) {
        ApiRequest r = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl(URL_DETAILED_PK_INFO, new Object[]{match_id}),
                new PKDetailListener(this));
        r.setResultType(new PKDetailResultToken(this));
        r.setTag(TAG);
        BNApplication.getRequestQueue().add(r);
    }

    String URL_ACCEPT = "http://app.service.example/battlenet/jianghu/circle/permit_to_join_circle";

    String URL_REJECT = "http://app.service.example/battlenet/jianghu/circle/reject_to_join_circle";

    /**
     * Posts the request id to the approve or reject address, chosen by accept. The reply goes to
     * EmptyReplyResponseListener.
     */
    void respondToJoin(String requestId, boolean accept) {
        DialogUtils.showLoading(this);
        CenterMessageActionRequest req = new CenterMessageActionRequest(this, Request.Method.POST, accept ? URL_ACCEPT : URL_REJECT,
                new EmptyReplyResponseListener(this), requestId);
        req.setTag(TAG);
        BNApplication.getRequestQueue().add(req);
    }

    /**
     * Each table gives at most 100 rows; the lists are refilled. One
     * try covers all three queries, so a failure on system messages also skips circle and activity
     * messages.
     */
    void loadFromDb() {
        // Clearing first keeps a reload from adding rows a second time.
        sysMessages.clear();
        circleMessages.clear();
        actiMessages.clear();
        try {
            sysMessages.addAll(DatabaseHelper.getHelper(this).getSysMessageDao().queryBuilder().limit(100L).query());
            circleMessages.addAll(DatabaseHelper.getHelper(this).getCircleMessageDao().queryBuilder().limit(100L).query());
            actiMessages.addAll(DatabaseHelper.getHelper(this).getActiMessageDao().queryBuilder().limit(100L).query());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The circle, activity and system click listeners index these lists directly. They must stay
     * in step with the adapters' items for a tap to reach the row shown.
     */
    ArrayList<SysMessage> sysMessages = new ArrayList<SysMessage>();
    ArrayList<CircleMessage> circleMessages = new ArrayList<CircleMessage>();
    ArrayList<ActiMessage> actiMessages = new ArrayList<ActiMessage>();

    void loadCircleByInviteCode(String code) {
        DialogUtils.showLoading(this);
        ApiRequest r = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl(URL_CIRCLE_INFO, new Object[]{code}), new CenterCircleOpenListener(this));
        r.setResultType(new CircleInfoResultToken(this));
        r.setTag(TAG);
        BNApplication.getRequestQueue().add(r);
    }

    String URL_CIRCLE_INFO = "http://app.service.example/battlenet/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s";

    String URL_DETAILED_ACTI_INFO = "http://app.service.example/battlenet/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s";

    /**
     * Built when the activity is constructed, but it only reads pageTitles and pageViews when the
     * pager asks, after setupViews has filled them.
     */
    PagerAdapter pagerAdapter = new TabPagerAdapter(this);

    /**
     * Rereads all three tables and refills each adapter, keeping the adapters in step with the
     * lists the click listeners index. The reply adapter is only redrawn, since its data comes
     * from the server.
     */
    void refreshAll() {
        loadFromDb();
        circleAdapter.items.clear();
        circleAdapter.items.addAll(circleMessages);
        actiAdapter.items.clear();
        actiAdapter.items.addAll(actiMessages);
        sysAdapter.items.clear();
        sysAdapter.items.addAll(sysMessages);
        circleAdapter.notifyDataSetChanged();
        actiAdapter.notifyDataSetChanged();
        sysAdapter.notifyDataSetChanged();
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Field initialisers run when the activity is constructed, before onCreate, so this exists by
     * the time setupViews hands it to the lists.
     */
    RefreshListener refreshListener = new MessageRefreshListener(this);

    /**
     * Starts at 1. ReplyListResponseListener adds one after each response for a page other than 1.
     */
    int replyPage = 1;

    void openActivity(String id) {
        Intent intent = new Intent(this, ActiDetailAct2_.class);
        intent.putExtra("ACTI_ID", id);
        startActivity(intent);
    }

    /**
     * The PK list screen is keyed by the activity id, sent under ACTI_ID.
     */
    void openPkList(String id) {
        Intent intent = new Intent(this, PKListAct2_.class);
        intent.putExtra("ACTI_ID", id);
        startActivity(intent);
    }

    void openCircle(String id) {
        Intent intent = new Intent(this, CircleDetailAct2_.class);
        intent.putExtra("CIRCLE_ID", id);
        startActivity(intent);
    }

    /**
     * Tag set on every request this screen queues.
     */
    String TAG = "MessageCenterAct";

}
