/*
 * Runs the home screen: a calendar list tab and a user-data tab, a header with an unread-count
 * badge and a level icon, and a paged banner of message and activity cards. setupActivity builds
 * the views, computes a date window around today, requests the user's calendar and subscribes to
 * EventBus topics; update() reacts to those events by reloading the calendar, refreshing user
 * info, or adding and removing banner cards. Banner cards are kept in bannerViews, which the pager
 * adapter and the dot strip read, so each change to that list is followed by notifyDataChanged.
 * Network calls go through the shared Volley queue, with listener objects that receive this
 * activity. Handlers drive banner paging, the scroll to today and the two-press exit.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Request;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.user.MyDataView;
import com.alvivia.battlenet.user.MyDataView_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.widget.XListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends Activity implements View.OnClickListener, Observer{

    /**
     * Set true in onStop and false again in onResume.
     */
    boolean isStopped = false;
    /**
     * Pages of the top banner in display order. Activity and section cards carry their message as
     * a view tag so removeMessage can find them; circle message views and calendar item views
     * carry no such tag.
     */
    ArrayList<View> bannerViews = new ArrayList<View>();
	Dialog joinDialog;
	PopupWindow menuPopup;

	/**
	 * Not read anywhere in this class.
	 */
	int mode = 1;
	
	/**
	 * True between the first back press and the handling of the delayed FLAG_EXIT_TIMEDOWN
	 * message; while it is set, the next back press leaves the app.
	 */
	boolean exitPending = false;

	View tabActivityView, contentView, emptyView;
	TextView txtUnreadCount;
	ImageView levelIcon;

    ImageView menuButton, filterButton;
    TextView tabOneText, tabTwoText;
    View tabOne, tabTwo;
    private static final int STATE_LIST = 1;
    private static final int STATE_CALENDAR = 2;
    /**
     * Starts on STATE_LIST; onClick flips it between STATE_LIST and STATE_CALENDAR together with
     * the visibility of the two containers.
     */
    int tabState = STATE_LIST;

	XListView listView;

	LinearLayout listContainer, calendarContainer;

	MyDataView userPanel;
    int screenWidth;

    int currentPosition = -1;
    /**
     * Index in dayItems of the single day whose "hasPick" value is "Y"; pickToday clears the old
     * entry before marking the new one, so it must always be a valid index.
     */
    int pickedPosition = 0;

    /**
     * One map per day of the startTime..endTime window, filled by buildDayList with string values
     * only ("Y"/"N" flags and formatted dates).
     */
    ArrayList<HashMap<String, String>> dayItems = new ArrayList<HashMap<String, String>>();
    /**
     * Holds calendarItems while the activity is stopped: onStop moves the entries here and onStart
     * moves them back.
     */
    ArrayList<UserCalendarItem.ChildItem> pendingCalendarItems
            = new ArrayList<UserCalendarItem.ChildItem>();
    /**
     * Source list for addCalendarItemViews; each entry becomes one banner card.
     */
    ArrayList<UserCalendarItem.ChildItem> activityItems
            = new ArrayList<UserCalendarItem.ChildItem>();

    private boolean pendingRefresh = false;

    private int pageIndex = 0;

    boolean isDragging = false;

    float scrollRatio = 0.0f;


    /**
     * Both bounds are "yyyy-MM-dd HH:mm:ss" strings set by initDateRange and passed as the query
     * range to loadUserCalendar.
     */
    String startTime;
    String endTime;

	CalendarAdapter listAdapter;
    BannerAdapter bannerAdapter;

    ArrayList<BaseMessage> messageList = new ArrayList<BaseMessage>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // onNewIntent can run this whole method again, which re-inflates the layout and registers
        // the listeners again.
        setupActivity();
	}

    void setupActivity(){
        // Registration must come before any event arrives, and initViews must come before the
        // adapter is attached, because listView and the other view fields are null until then.
        DialogUtils.showDefaultLoading(this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        setContentView(R.layout.main_activity);
        EventBus.register("NOTIFY_CENTER_MESSAGE", this);
        EventBus.register("MSG_REFRESH_USERINFO", this);
        EventBus.register("ACTI_CREATE_SUCCESS", this);
        EventBus.register("CIRCLE_CREATE_SUCCESS", this);
        EventBus.register("MAIN_NEED_REFRESH", this);
        UserSession.addListener(this);
        initViews();

        initDateRange();


        // The calendar request is queued only after the list has its adapter, and listeners are
        // bound after initViews has found every view they attach to.
        listAdapter = new CalendarAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setPullLoadEnable(true);


        loadUserCalendar(true, startTime, endTime);

        bindListeners();

        messageViewBuilder = new MainViewBuilder(this);
    }

    /**
     * The button is only created here; initViews later adds it to the bottom-right corner of
     * headerFrame, so this must run first.
     */
    private void initMenuButton() {
		menuButton = new ImageView(this);
        menuButton.setBackgroundResource(R.color.bn_white);
        menuButton.setImageResource(R.drawable.main_menu_btn);
        menuButton.setClickable(true);
        menuButton.setOnClickListener(new MenuButtonClickListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(ImageConfig.debugEnabled){
			loadUserCalendar(true, startTime, endTime);
			ImageConfig.debugEnabled = false;
		}
	}

    MainViewBuilder messageViewBuilder;



	/**
	 * Builds one square dot, dp_3 on each side with dp_3 margins left and right. Only position 0
	 * is green and every other position orange, e.g. with three banner pages the strip reads
	 * green, orange, orange.
	 */
	View createDivider(int position) {
        View v = new View(this);

        int divSize = getResources().getDimensionPixelOffset(R.dimen.dp_3);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(divSize, divSize);
        lp.leftMargin = divSize;
        lp.rightMargin = divSize;
        v.setLayoutParams(lp);

        v.setBackgroundColor(getResources().getColor((position == 0)
                ? R.color.theme_green : R.color.accent_orange));
        return v;
    }



	/**
	 * A new popup is inflated on each call and stored in menuPopup. The third constructor argument
	 * makes it focusable, and it is shown at the bottom of the screen, raised by dp_120.
	 */
	void showMenuPopup(View parent){
		View view = LayoutInflater.from(this).inflate(R.layout.main_menu_pop, null, false);
		menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		view.setOnTouchListener(new PopupTouchListener(this));
		
		View actiBtn = view.findViewById(R.id.main_menu_pop_acti);
		View circleActiBtn = view.findViewById(R.id.main_menu_pop_circle_acti);
		View matchBtn = view.findViewById(R.id.main_menu_pop_time_setting);
		View matchDivider = view.findViewById(R.id.main_menu_pop_time_setting_line);
		actiBtn.setOnClickListener(new PopupActiClickListener(this));
		circleActiBtn.setOnClickListener(new PopupCircleClickListener(this));
		matchBtn.setOnClickListener(new PopupMatchClickListener(this));
		// the coach-only entries are hidden when the user has no coach circle
		if(userPanel.userInfo == null || TextUtils.isEmpty(userPanel.userInfo.getCoach_circle_id())) {
			matchBtn.setVisibility(View.GONE);
			matchDivider.setVisibility(View.GONE);
		}
		menuPopup.showAtLocation(parent, Gravity.BOTTOM, 0, getResources().getDimensionPixelOffset(R.dimen.dp_120));
	}

    /**
     * The card's view tag is the message itself, which lets removeMessage later find and drop it.
     * start_time is in seconds and is multiplied by 1000 for formatting, e.g. 1,500,000,000
     * becomes 1,500,000,000,000 ms.
     */
    void addActivityCard(final ActiDetailInfo info, ActiMessage msg){
        final View convertView = LayoutInflater.from(this).inflate(R.layout.top_message_change, null);
        TextView nameText = (TextView) convertView.findViewById(R.id.message_change_title);
        TextView timeText = (TextView) convertView.findViewById(R.id.message_change_time);
        TextView addressText = (TextView) convertView.findViewById(R.id.message_change_home);
        nameText.setText(info.getName());
        addressText.setText(info.getLocation());
        timeText.setText(DateUtils.formatTime(info.getStart_time()*1000L, "MM/dd HH:mm"));
        convertView.setOnClickListener(new ActivityCardClickListener(this, info));
        convertView.setTag(msg);
        bannerViews.add(convertView);
        bannerAdapter.notifyDataChanged();
    }


	/**
	 * The activity details arrive later in MessageWithActivity, which receives the original
	 * message; errors go to ActivityMessageErrorListener. Every request in this class is tagged
	 * with TAG.
	 */
	void fetchActivityMessage(final ActiMessage message){
		String url = "http://app.example/battlenet/jianghu/activity/get_activity_info?activity_id=%s";
		String prettyUrl = UrlHelper.buildUrl(url, message.getActivity_id());
        ApiRequest request = new ApiRequest(Request.Method.GET, prettyUrl,
                new MessageWithActivity(this, message));
        request.setErrorListener(new ActivityMessageErrorListener(this));
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);		
	}

    /**
     * Removes at most one banner page. Views whose tag is not a BaseMessage are skipped, and for
     * msg types other than 2 and 3 nothing is removed. The message passed in is cast to
     * ActiMessage for those two types, so it must be one. The adapter is notified even when
     * nothing was removed.
     */
    void removeMessage(BaseMessage message) {
        int foundIndex = -1;
        for(int i = 0; i < bannerViews.size(); i ++){
            Object msgObj = bannerViews.get(i).getTag();
            if(!(msgObj instanceof BaseMessage)) {
                continue;
            }
            BaseMessage baseMessage = (BaseMessage) msgObj;
            if(message.getMsg_type() != baseMessage.getMsg_type())
                continue;
            // the first view for the same activity or match decides; other subtypes end the search
            if(baseMessage.getMsg_type() == 2){
                if(!((ActiMessage) baseMessage).getActivity_id().equals(((ActiMessage) message).getActivity_id())) {
                    continue;
                }
                if(baseMessage.getMsg_subtype() == 1 ||
                        baseMessage.getMsg_subtype() == 2 ||
                        baseMessage.getMsg_subtype() == 5){
                    // Only these subtypes have a removable card for an activity; a matching view
                    // with another subtype stops the scan without removing anything.
                    foundIndex = i;
                }
                break;
            }else if(baseMessage.getMsg_type() == 3){
                if(!((ActiMessage) baseMessage).getMatch_id().equals(((ActiMessage) message).getMatch_id())) {
                    continue;
                }
                if(baseMessage.getMsg_subtype() == 2 ||
                        baseMessage.getMsg_subtype() == 5 ||
                        baseMessage.getMsg_subtype() == 7){
                    // For matches the removable subtypes are 2, 5 and 7, in contrast to 1, 2 and 5
                    // for activities above.
                    foundIndex = i;
                }
                break;
            }
        }
        if(foundIndex >= 0){
            bannerViews.remove(foundIndex);
        }
        bannerAdapter.notifyDataChanged();
    }

    /**
     * Marks the message as read (readState 0) and saves it before building its view; a database
     * failure is only printed and the view is built anyway. Each subtype from 1 to 6 gets its own
     * title, icon and click listener, other subtypes add nothing. These views are not tagged, so
     * removeMessage never removes them.
     */
    void addCircleMessageView(final CircleMessage msg){
        msg.setReadState(0);
        try {
            DatabaseHelper.getHelper(this).getCircleMessageDao().update(msg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        switch(msg.getMsg_subtype()){
		case 1:
			View reviewMessage = messageViewBuilder.buildMessageView(msg, "球会审批", R.drawable.msg_icon_review);
	        reviewMessage.setOnClickListener(new CircleReviewClickListener(this, msg));
	        bannerViews.add(reviewMessage);	
			break;
        case 2:
            View reviewResultMessage = messageViewBuilder.buildMessageView(msg, "审批结果", R.drawable.msg_icon_review_result);
            bannerViews.add(reviewResultMessage);
            reviewResultMessage.setOnClickListener(new CircleReviewResultClickListener(this, msg));
            break;
        case 3:
            View newApplyMessage = messageViewBuilder.buildMessageView(msg, "球会消息", R.drawable.msg_icon_circle);
            bannerViews.add(newApplyMessage);
            newApplyMessage.setOnClickListener(new CircleMessageClickListener(this, msg));
            break;
        case 4:
            View memberLeaveMessage = messageViewBuilder.buildMessageView(msg, "球会消息", R.drawable.msg_icon_circle);
            bannerViews.add(memberLeaveMessage);
            memberLeaveMessage.setOnClickListener(new CircleNoticeClickListener(this, msg));
            break;

        case 5:
            View makeActivityMessage = messageViewBuilder.buildMessageView(msg, "发起活动", R.drawable.msg_icon_activity);
            bannerViews.add(makeActivityMessage);
            makeActivityMessage.setOnClickListener(new CircleActivityClickListener(this, msg));
            break;

        case 6:
            View inviteApplyMessage = messageViewBuilder.buildMessageView(msg, "战队邀请", R.drawable.msg_icon_circle);
            bannerViews.add(inviteApplyMessage);
            inviteApplyMessage.setOnClickListener(new TeamInviteClickListener(this, msg));
            break;
		default:
			break;
		}
        bannerAdapter.notifyDataChanged();
    }

	void openActivityDetail(String activityID){
		Intent intent = new Intent(this, ActiDetailAct2_.class);
		intent.putExtra("ACTI_ID", activityID);
		startActivity(intent);
	}

    /**
     * Convenience overload with no "SHOW_INFO" extras.
     */
    void openWebPage(String title, String url, int type, String id){
        openWebPage(title, url, type, id, null);
    }


	void openWebPage(String title, String url, int type, String id, HashMap<String, String> extra){
		Intent intent = new Intent(this, WebAct_.class);
		intent.putExtra("WEB_ACT_TITLE", title);
		intent.putExtra("WEB_ACT_URL", url);
		if(extra != null){
			intent.putExtra("SHOW_INFO", extra);
		}
		// Any non-null id turns on comments, but only types 3 and 5 also pass the id, as NEWS_ID
		// or GAME_ID; other types get the flag with no id extra.
		if(id != null){
			intent.putExtra("WEB_NEED_COMMENT", true);
			if(type == 3){
				intent.putExtra("NEWS_ID", id);
			}else if(type == 5){
				intent.putExtra("GAME_ID", id);
			}
		}
		startActivity(intent);
	}


	/**
	 * The boolean only selects between the permit and reject endpoints; the POST itself, including
	 * userID, is built by CircleJoinReplyRequest, and CircleJoinReplyListener handles the reply.
	 */
	void replyCircleJoin(final String userID, final boolean permit){
		DialogUtils.showLoading(this);
		String url = null;
		if(permit){
			url = "http://app.example/battlenet/jianghu/circle/permit_to_join_circle";
		}else{
			url = "http://app.example/battlenet/jianghu/circle/reject_to_join_circle";
		}
		ApiRequest<Object> request = new CircleJoinReplyRequest(this, 
				Request.Method.POST, url, new CircleJoinReplyListener(this), userID);
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * refresh and start are handed on to CalendarResponseListener together with the response.
	 * Caching is turned off so every call goes to the network and does not return a stored
	 * calendar.
	 */
	void loadUserCalendar(boolean refresh, String start, String end){

		DialogUtils.showLoading(this);
		String url = "http://app.example/battlenet/jianghu/aggregate/get_user_calendar?start_time=%s&end_time=%s";
		String prettyUrl = UrlHelper.buildUrl(url, start, end);
		ApiRequest request = new ApiRequest(Request.Method.GET,
				prettyUrl, new CalendarResponseListener(this, refresh, start));
		request.setErrorListener(new CalendarErrorListener(this));
        request.setShouldCache(false);
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);
		
	}


	/**
	 * Both queries run before any view is added, so an SQLException in either one adds no cards at
	 * all.
	 */
	void loadUnreadMessages() {
		List<CircleMessage> messageList = new ArrayList<CircleMessage>();
		try {
			messageList.addAll(DatabaseHelper.getHelper(this).getCircleMessageDao().queryForEq("readState", 1));
			
			// Cutoff in seconds for the start of yesterday: with today starting at T ms it is (T -
			// 86,400,000) / 1000, so only activity messages sent after that instant are loaded.
			long targetTimestamp = (DateUtils.getTodayStartMillis() - 86400000L)/1000;
			List<ActiMessage> actiMessageList = new ArrayList<ActiMessage>();
			actiMessageList.addAll(DatabaseHelper.getHelper(this).getActiMessageDao().queryBuilder()
                    .where().eq("readState", 1).and()
			        .gt("send_time", targetTimestamp).query());
			// Circle messages become cards at once and are marked read by addCircleMessageView;
			// activity messages need their activity details first, so each one starts a request.
			for(CircleMessage msg : messageList){
				addCircleMessageView(msg);
			}
			for(ActiMessage msg : actiMessageList){
				fetchActivityMessage(msg);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	void fetchMatchInfo(final ActiMessage message){
		String url = "http://app.example/battlenet/jianghu/match/get_match_info?match_id=%s";
		String prettyUrl = UrlHelper.buildUrl(url, message.getMatch_id());
        ApiRequest request = new ApiRequest(Request.Method.GET,
                prettyUrl, new MatchInfoListener(this, message));
        request.setErrorListener(new MatchInfoErrorListener(this));
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);
	}


	/**
	 * Unlike the silent background fetches, this one shows the loading dialog, which the
	 * invite-code listeners receive through this activity.
	 */
	void fetchActivityByInviteCode(String inviteCode){
		DialogUtils.showLoading(this);
		String url = "http://app.example/battlenet/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s";
		String prettiUrl = UrlHelper.buildUrl(url, inviteCode);
        ApiRequest request = new ApiRequest(Request.Method.GET,
                prettiUrl, new InviteCodeListener(this));
        request.setErrorListener(new InviteCodeErrorListener(this));
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);
	}





	/**
	 * Adds untagged cards to bannerViews but does not notify bannerAdapter itself, so the caller
	 * must do that afterwards.
	 */
	void addCalendarItemViews(){
		for(final UserCalendarItem.ChildItem item : activityItems){
			View coverView = LayoutInflater.from(this).inflate(R.layout.main_ing_item, null);
			TextView nameText = (TextView) coverView.findViewById(R.id.main_acti_ing_title);
			TextView timeText = (TextView) coverView.findViewById(R.id.main_acti_ing_time);
			TextView addressText = (TextView) coverView.findViewById(R.id.main_acti_ing_home);
			addressText.setText(item.getContent().getLocation());
			nameText.setText(item.getContent().getActivity_name());
			timeText.setText(DateUtils.formatTime(item.getContent().getStart_time()*1000L, "MM/dd HH:mm"));
			coverView.setOnClickListener(new CalendarItemClickListener(this, item));
			bannerViews.add(coverView);
		}
	}

	/**
	 * Uses the same endpoint as fetchActivityMessage, but the reply goes to ActivityInfoListener.
	 */
	void showActivityMessage(final ActiMessage msg){
		String url = "http://app.example/battlenet/jianghu/activity/get_activity_info?activity_id=%s";
		String prettyUrl = UrlHelper.buildUrl(url, msg.getActivity_id());
        ApiRequest request = new ApiRequest(Request.Method.GET,
                prettyUrl, new ActivityInfoListener(this, msg));
        request.setErrorListener(new ActivityInfoErrorListener(this));
		request.setTag(TAG);
		BNApplication.getRequestQueue().add(request);
	}


	/**
	 * COMMENT_TYPE is always sent. The id goes under a type-specific key for types 1, 2, 3 and 5;
	 * for other types it is dropped.
	 */
	void openComment(int commentType, String id){
		Intent intent = new Intent(this, CommentAct_.class);
		intent.putExtra("COMMENT_TYPE", commentType);
		switch(commentType){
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
		default:
			break;
		}
		startActivity(intent);
	}

	void openPkList(String activityID){
		Intent intent = new Intent(this, PKListAct2_.class);
		intent.putExtra("ACTI_ID", activityID);
		startActivity(intent);
	}


    Handler autoScrollHandler = new ScrollHandler(this);


    /**
     * Moves one page forward and wraps from the last page back to 0, e.g. with three pages 0, 1,
     * 2, 0. It then posts FLAG_AUTO_SCROLL again after BANNER_SCROLL_TIME; onPause removes pending
     * FLAG_AUTO_SCROLL messages, which breaks the chain until onResume posts it again.
     */
    void autoScrollBanner(){
        int position = bannerPager.getCurrentItem();
        if(position != (bannerViews.size()-1)){
            bannerPager.setCurrentItem(position + 1, true);
        }else{
           bannerPager.setCurrentItem(0, true);
        }
        autoScrollHandler.sendEmptyMessageDelayed(FLAG_AUTO_SCROLL, BANNER_SCROLL_TIME);
    }



	void openCircleDetail(final String circleID){
		Intent intent = new Intent(this, CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circleID);
		startActivity(intent);
	}

	/**
	 * With the default window, startTime is 14 days before today, so dayInterval is 14. dayItems
	 * must already hold entries for both the old pickedPosition and the new index, otherwise get
	 * throws.
	 */
	void pickToday(){

		long todayMillis = DateUtils.getTodayStartMillis();
		long startTimeMillis = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm:ss");
		int dayInterval = DateUtils.daysBetween(startTimeMillis, todayMillis);

        // The scroll listener is detached before the pick changes and the delayed scroll starts.
        listView.setOnScrollListener(null);

		dayItems.get(pickedPosition).put("hasPick", "N");
		pickedPosition = dayInterval;
		dayItems.get(pickedPosition).put("hasPick", "Y");

        // The actual scroll happens 300 ms later, when FLAG_SCROLL_TO_TODAY is handled.
        autoScrollHandler.sendEmptyMessageDelayed(FLAG_SCROLL_TO_TODAY, 300);

	}

    /**
     * Finds the first calendar entry whose date string equals today's "yyyy-MM-dd" and scrolls to
     * list position j+1, one past its index; if no entry is dated today, nothing scrolls.
     */
    void scrollToToday(){
        String todayTag = DateUtils.formatTime(DateUtils.getTodayStartMillis(), "yyyy-MM-dd");
        for(int j = 0; j < calendarItems.size(); j++){
            if(todayTag.equals(calendarItems.get(j).getDateStr())){
                listView.smoothScrollToPositionFromTop(j+1, 0, 200);
                break;
            }
        }
    }

	void bindListeners(){
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabActivityView.setOnClickListener(new TabActivityClickListener(this));
		// The filter button reuses the listener object owned by the user panel.
		filterButton.setOnClickListener(userPanel.filterListener);
		listView.setOnItemClickListener(new ListItemClickListener(this));
        listView.setXListViewListener(new ListViewListener(this));
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        findViewById(R.id.main_search).setOnClickListener(new JoinNowClickListener(this));
	}

	/**
	 * Creates a new dialog on every call; joinDialog keeps only the latest one, and that is the
	 * one dismissJoinDialog closes.
	 */
	void showJoinDialog(){

        joinDialog = new Dialog(this, R.style.join_dialog);
        joinDialog.setContentView(R.layout.main_search_dialog);
		joinDialog.findViewById(R.id.main_search).setOnClickListener(new JoinDialogJoinClickListener(this));
        joinDialog.findViewById(R.id.tab_1).setOnClickListener(new JoinDialogTabOneClickListener(this));
        joinDialog.findViewById(R.id.tab_2).setOnClickListener(new JoinDialogTabTwoClickListener(this));
        joinDialog.findViewById(R.id.main_search_view).setOnClickListener(new JoinDialogButtonClickListener(this));
        joinDialog.show();
	}

	void dismissJoinDialog(){
		if(joinDialog != null){
			joinDialog.dismiss();
		}
	}

	/**
	 * userPanel.userInfo is dereferenced without a check, so user info must already be loaded.
	 * Members and activities are each requested as page 1 with 50 rows.
	 */
	void loadCircleInfo(){
		DialogUtils.showDefaultLoading(this);
		String url = "http://app.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s" +
        		"&circle_member_rows=%s&activity_page=%s&activity_rows=%s";
		String prettyUrl = UrlHelper.buildUrl(url, userPanel.userInfo.getCoach_circle_id(), 1,
                50, 1, 50);
        ApiRequest request = new ApiRequest(Request.Method.GET,
                prettyUrl, new CircleInfoListener(this));
        request.setErrorListener(new CircleInfoErrorListener(this));
        request.setShouldCache(false);
		request.setTag(TAG);
		BNApplication.getInstance();
		BNApplication.getRequestQueue().add(request);
	}

    private static final String TAG = "MainActivity";

	/**
	 * Sets a 119-day window starting at the beginning of today: 14 days back and 105 days ahead,
	 * e.g. with today as day 0 it runs from day -14 to day 105.
	 */
	void initDateRange(){
		long todayMillis = DateUtils.getTodayStartMillis();
		startTime = DateUtils.formatTime(todayMillis - 14 * 86400000L, "yyyy-MM-dd HH:mm:ss");
		endTime = DateUtils.formatTime(todayMillis + 105 * 86400000L, "yyyy-MM-dd HH:mm:ss");

	}

	/**
	 * Builds one entry per day from startTime while the day's start is before endTime; for the
	 * default 119-day window this makes entries 0 to 118.
	 */
	void buildDayList(){

		dayItems.clear();

		long startTimeMillis = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm:ss");
		long endTimeMillis = DateUtils.parseTime(endTime, "yyyy-MM-dd HH:mm:ss");

		int i = 0;
		while(i * 86400000L + startTimeMillis < endTimeMillis){
			HashMap<String, String> dayMap = new HashMap<String, String>();
			long dayMillis = i * 86400000L + startTimeMillis;
			Date day = new Date(dayMillis);
			int dateNum = day.getDate();
			dayMap.put("weekStr", getString(DateUtils.getWeekDayNameRes(dayMillis)));
			dayMap.put("dateStr", String.valueOf(dateNum));
			dayMap.put("flag1Show", "N");
			dayMap.put("flag2Show", "N");
			dayMap.put("flag3Show", "N");
			dayMap.put("hasPick", "N");
			String tagStr = DateUtils.formatTime(dayMillis, "yyyy-MM-dd");
			dayMap.put("tagStr", tagStr);

			// A day is marked picked when it holds the first entry of calendarItems. Type 1, 2 or
			// 3 entries on that day set flag1Show, flag2Show or flag3Show; several types on one
			// day set several flags.
			for(UserCalendarItem.ChildItem item : calendarItems){
				if(item.getDateStr().equals(tagStr)){
					if(calendarItems.indexOf(item) == 0){
						dayMap.put("hasPick", "Y");
					}
					if(item.getType() == 1){
						dayMap.put("flag1Show", "Y");
					}else if(item.getType() == 2){
						dayMap.put("flag2Show", "Y");
					}else if(item.getType() == 3){
						dayMap.put("flag3Show", "Y");
					}
				}
			}
			dayItems.add(dayMap);
			i++;
		}

	}

    /**
     * updateHeader runs last because it writes to txtUnreadCount, contentView, emptyView and
     * levelIcon, which are only found in the lines above.
     */
    void initViews() {
        initMenuButton();
        listContainer = (LinearLayout) findViewById(R.id.left_main_page);
        calendarContainer = (LinearLayout) findViewById(R.id.right_main_page);
        userPanel = MyDataView_.build(this);
        calendarContainer.addView(userPanel);
        headerFrame = (FrameLayout) findViewById(R.id.main_view);
        int menuSize = getResources().getDimensionPixelSize(R.dimen.dp_50);
        headerFrame.addView(menuButton, new FrameLayout.LayoutParams(menuSize, menuSize, Gravity.BOTTOM | Gravity.RIGHT));
        tabOne = findViewById(R.id.tab_1);
        tabTwo = findViewById(R.id.tab_2);
        tabOneText = (TextView) findViewById(R.id.tab_1_text);
        tabTwoText = (TextView) findViewById(R.id.tab_2_text);
        txtUnreadCount = (TextView) findViewById(R.id.main_nav_message_text);
        tabActivityView = findViewById(R.id.main_nav_message);
        contentView = findViewById(R.id.main_nav_message_new);
        emptyView = findViewById(R.id.main_nav_message_null);
        levelIcon = (ImageView) findViewById(R.id.main_nav_message_icon);
        filterButton = (ImageView) findViewById(R.id.main_nav_share);
        listView = (XListView) findViewById(R.id.user_calendar_list);
        bannerFrame = (FrameLayout) findViewById(R.id.main_acti_top);
        bannerPager = (ViewPager) findViewById(R.id.main_acti_top_vp);
        dotContainer = (LinearLayout) findViewById(R.id.main_acti_top_point);
        bannerAdapter = new BannerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        updateHeader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10009 && resultCode == RESULT_OK) {
            loadUserCalendar(true, startTime, endTime);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        autoScrollHandler.removeMessages(FLAG_AUTO_SCROLL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        listAdapter.notifyDataSetChanged();
        autoScrollHandler.sendEmptyMessageDelayed(FLAG_AUTO_SCROLL, BANNER_SCROLL_TIME);
        isStopped = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Brings back the entries that onStop set aside.
        calendarItems.addAll(pendingCalendarItems);
        pendingCalendarItems.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pendingCalendarItems.addAll(calendarItems);
        calendarItems.clear();
        listAdapter.notifyDataSetChanged();
        System.gc();
        isStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister("NOTIFY_CENTER_MESSAGE", this);
        EventBus.unregister("MSG_REFRESH_USERINFO", this);
        EventBus.unregister("ACTI_CREATE_SUCCESS", this);
        EventBus.unregister("CIRCLE_CREATE_SUCCESS", this);
        EventBus.unregister("MAIN_NEED_REFRESH", this);
    }
	
	/**
	 * Rebuilds the strip with exactly one dot per banner page, so it must be called again after
	 * bannerViews changes size.
	 */
	void refreshDots(){
        dotContainer.removeAllViews();
        for(int i = 0; i < bannerViews.size(); i ++){
            dotContainer.addView(createDivider(i));
        }
	}

	
	void openIndex(){
		startActivity(new Intent(this, IndexAct2_.class));
	}	



	/**
	 * True only when both the stored user id and the session token are non-empty.
	 */
	boolean hasProfile() {
        return !TextUtils.isEmpty(BNApplication.appComponent.userId().get())
                && !TextUtils.isEmpty(BNApplication.appComponent.sessionToken().get());
	}


	/**
	 * The first press shows a toast and posts FLAG_EXIT_TIMEDOWN after 2000 ms; a second press
	 * before exitPending is cleared opens the home screen, calls init on the application and ends
	 * the process with System.exit(0).
	 */
	public void handleBackPress(){
		if(!exitPending){
			exitPending = true;
			DialogUtils.showToastRes(R.string.exit_press_again);
			Message msg = new Message();
			msg.what = FLAG_EXIT_TIMEDOWN;
			exitHandler.sendMessageDelayed(msg, 2000);
		}else{
			Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mHomeIntent);
            BNApplication.getInstance().init();
            System.exit(0);
		}
	}
	
	/**
	 * Handler message codes; they have distinct values so removeMessages(FLAG_AUTO_SCROLL) cancels
	 * only the banner timer.
	 */
	private static final int FLAG_EXIT_TIMEDOWN = 8;
    private static final int BANNER_SCROLL_TIME = 3000;
    private static final int FLAG_AUTO_SCROLL = 97;

    private static final int FLAG_SCROLL_TO_TODAY = 98;
	Handler exitHandler = new ExitHandler(this);

    @Override
	public void onClick(View view) {
		if(view.getId() == R.id.tab_1){
		    if(tabState == STATE_CALENDAR){
                listContainer.setVisibility(View.VISIBLE);
                calendarContainer.setVisibility(View.GONE);
                tabState = STATE_LIST;
                filterButton.setVisibility(View.GONE);
                tabOneText.setTextColor(getResources().getColor(R.color.theme_green));
                tabTwoText.setTextColor(getResources().getColor(R.color.tab_inactive));
            }

		}else if(view.getId() == R.id.tab_2){
            if(tabState == STATE_LIST){
                listContainer.setVisibility(View.GONE);
                calendarContainer.setVisibility(View.VISIBLE);
                filterButton.setVisibility(View.VISIBLE);
                tabOneText.setTextColor(getResources().getColor(R.color.tab_inactive));
                tabTwoText.setTextColor(getResources().getColor(R.color.tab_calendar_active));
                tabState = STATE_CALENDAR;
            }

		}
	}

    @Override
    public void update(Observable observable, Object o) {
        final EventMessage eventMessage = (EventMessage) o;
        if("MAIN_NEED_REFRESH".equalsIgnoreCase(eventMessage.getName())){
            // This branch resets the stored window to the current day before reloading, while
            // ACTI_CREATE_SUCCESS below reloads over a fresh window held in local variables and
            // leaves the fields unchanged.
            initDateRange();
            loadUserCalendar(true, startTime, endTime);
        }
        if("ACTI_CREATE_SUCCESS".equalsIgnoreCase(eventMessage.getName())) {
            long todayMillis = DateUtils.getTodayStartMillis();
            String startTime = DateUtils.formatTime(todayMillis - 14 * 86400000L, "yyyy-MM-dd HH:mm:ss");
            String endTime = DateUtils.formatTime(todayMillis + 105 * 86400000L, "yyyy-MM-dd HH:mm:ss");
            loadUserCalendar(true, startTime, endTime);
            listView.stopRefresh();
            listView.stopLoadMore();
        }
        // The old card for the same activity or match is removed first, so a new card for it
        // replaces the old one instead of being added next to it. The event data is cast by msg
        // type, so it must be the matching message class.
        if("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(eventMessage.getName())){
            final BaseMessage msg = (BaseMessage) ((EventMessage) o).getData();
            removeMessage(msg);
            Logger.i(TAG, msg.getText());
            switch (msg.getMsg_type()) {
                case 1:
                    addCircleMessageView((CircleMessage) ((EventMessage) o).getData());
                    break;
                case 2:
                    final ActiMessage actiMsg = (ActiMessage) ((EventMessage) o).getData();
                    switch (actiMsg.getMsg_subtype()) {
                        case 1:
                            final View coverView = messageViewBuilder.buildSectionView(actiMsg.getText(), 1);
                            coverView.setTag(actiMsg);
                            coverView.setOnClickListener(new ActiSectionClickListener(this, actiMsg));
                            bannerViews.add(coverView);
                            break;
                        case 2:
                            final View huodongView = messageViewBuilder.buildSectionView(actiMsg.getText(), 2);
                            huodongView.setTag(actiMsg);
                            huodongView.setOnClickListener(new ActiMessageClickListener(this, actiMsg));
                            bannerViews.add(huodongView);
                            break;
                        case 3:
                            final View inviteMessageView = messageViewBuilder.buildMessageView(actiMsg, "活动邀请", R.drawable.msg_icon_circle);
                            bannerViews.add(inviteMessageView);
                            inviteMessageView.setOnClickListener(new InviteMessageClickListener(this, actiMsg));
                            break;

                        case 5:
                            showActivityMessage(actiMsg);
                            break;
                        case 7:
                            // Subtype 7 is marked read and saved before its details are requested.
                            actiMsg.setReadState(0);
                            try {
                                DatabaseHelper.getHelper(this).getActiMessageDao().update(actiMsg);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            fetchActivityMessage(actiMsg);
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    final ActiMessage matchMsg = (ActiMessage) ((EventMessage) o).getData();
                    switch (matchMsg.getMsg_subtype()) {
                        case 2:
                            fetchMatchInfo(matchMsg);
                            break;
                        case 5:
                            fetchMatchInfo(matchMsg);
                            break;
                        case 7:
                            fetchMatchInfo(matchMsg);
                            break;

                        default:
                            break;
                    }
                    break;
                case 4:
                    final CommentMessage commentMessage = (CommentMessage) ((EventMessage) o).getData();
                    switch (commentMessage.getMsg_subtype()) {
                        // Comment subtypes 2, 3 and 5 fall through to the same list refresh.
                        case 2:

                        case 3:

                        case 5:
                            listAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Every NOTIFY_CENTER_MESSAGE event ends by refreshing the banner and the header
            // badge, whichever branch ran.
            bannerAdapter.notifyDataChanged();
            updateHeader();
        }
        if("MSG_REFRESH_USERINFO".equalsIgnoreCase(eventMessage.getName())){
            userPanel.initView();
            updateHeader();
        }
        if("CIRCLE_CREATE_SUCCESS".equalsIgnoreCase(eventMessage.getName())){
            // A new circle changes the user's info (coach circle); the reply comes as MSG_REFRESH_USERINFO.
            new UserSession().fetchUserInfo(new UserSession.UserSessionListener() {
                @Override
                public void onUserSessionReceived(boolean success) {
                }
            });
        }

    }


    /**
     * The calendar entries that buildDayList and scrollToToday read; emptied in onStop and
     * refilled in onStart.
     */
    ArrayList<UserCalendarItem.ChildItem> calendarItems = new ArrayList<UserCalendarItem.ChildItem>();


    FrameLayout headerFrame;


    /**
     * A count of 0 shows the empty state. Otherwise level 1 and level 5 get their own icons,
     * levels 2 to 4 share the middle icon, and any other level leaves the previous icon.
     */
    void updateHeader() {
        txtUnreadCount.setText(String.valueOf(BNApplication.appComponent.todoMessageCount().get()));
        if (BNApplication.appComponent.todoMessageCount().get() == 0) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            switch(BNApplication.appComponent.userLevel().get()){
                case 1:
                    levelIcon.setImageResource(R.drawable.header_level_1);
                    break;
                case 2:
                    levelIcon.setImageResource(R.drawable.header_level_mid);
                    break;
                case 3:
                    levelIcon.setImageResource(R.drawable.header_level_mid);
                    break;
                case 4:
                    levelIcon.setImageResource(R.drawable.header_level_mid);
                    break;
                case 5:
                    levelIcon.setImageResource(R.drawable.header_level_5);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Stores zero as the to-do count and redraws the header to match.
     */
    void clearUnread() {
        BNApplication.appComponent.todoMessageCount().put(0);
        updateHeader();
    }


    FrameLayout bannerFrame;

    ViewPager bannerPager;

    LinearLayout dotContainer;


	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getBooleanExtra("GET_SESSION_TOKEN_SUCCESS", false)){
            setupActivity();
        }
    }



}
