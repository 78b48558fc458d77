/*
 * Drives MainActivity after the launcher hands over a stored session, then checks the calendar
 * list, the message count and banner cards, join-request dialogs, the menu popup, the join dialog,
 * the second tab and the back key. Most tests begin with openMain, which signs in and runs launch,
 * so the device is bound and the token renewed before the main screen opens. Server changes made
 * afterwards reach the screen only through pushed messages followed by idleVolley, an EventBus
 * post, or an explicit refresh. Before any activity exists, the calendar in these tests holds one
 * news item, so its counts are one more than the activities listed.
 */
package com.alvivia.battlenet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.ActiCreateAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.ActiSearchAct_;
import com.alvivia.battlenet.circle.CircleCoachSettingAct_;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.circle.CircleSearchList_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.user.MainSettingAct_;
import com.alvivia.battlenet.user.MyDataAct_;
import com.alvivia.battlenet.utils.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The main screen: calendar, header, banner, join requests, menu, join dialog, second tab, back. */
public class MainScreenTest extends AppHarness {

    /** Signs in, and opens the main screen as the launcher does for a stored session (which binds the device). */
    static MainActivity openMain(String phone) throws InterruptedException {
        // The nickname "我" is what the user panel shows in the second-tab test.
        signIn(phone, "我");
        return enterMain();
    }

    static MainActivity enterMain() throws InterruptedException {
        return open(MainActivity.class, launch());
    }

    /** The launcher with a stored session; returns the intent it opens the main screen with. */
    static Intent launch() throws InterruptedException {
        // A null intent opens the launcher as a plain start.
        IndexAct2_ index = open(IndexAct2_.class, null);
        // The launcher binds the device and renews the token at once; the binding is refused when the renewal
        // lands first, so it is sent again with the new token.
        BNApplication.getInstance().uploadDeviceParam();
        // Delivers both replies before the launcher's started activity is read; that intent is
        // returned for the caller to open, not followed here.
        idleVolley();
        return shadowOf(index).getNextStartedActivity();
    }

    static String me() {
        return BNApplication.appComponent.userId().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Brings a banner card to the front of the banner, as a swipe does, and taps it. */
    static void tapBanner(MainActivity main, View card) throws InterruptedException {
        // Switching without smooth scrolling makes the card current at once, before the tap.
        main.bannerPager.setCurrentItem(main.bannerViews.indexOf(card), false);
        tap(card);
    }

    /** A message as the backend pushes it. */
    static Map<String, Object> message(int type, int subtype, String text, Object... keyValues) {
        // A LinkedHashMap keeps the keys in insertion order. Extra pairs come after the fixed keys
        // and overwrite any fixed key of the same name, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_type", type);
        m.put("msg_subtype", subtype);
        m.put("title", "通知");
        m.put("text", text);
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** A played match of the activity, player1 against player2. */
    static Map<String, Object> match(Map<String, Object> acti, String player1, String player2, int status) {
        Map<String, Object> m = new HashMap<>();
        // The id joins the current match count with the activity id; the first match of activity
        // "a1" gets "m0a1".
        String id = "m" + server.matches.size() + acti.get("activity_id");
        m.put("id", id);
        m.put("match_id", id);
        m.put("activity_id", acti.get("activity_id"));
        m.put("match_no", 1);
        m.put("type", 1);
        m.put("status", status);
        // The player lists are mutable copies, so later code can change them.
        m.put("player1", new ArrayList<>(Arrays.asList(player1)));
        m.put("player2", new ArrayList<>(Arrays.asList(player2)));
        m.put("start_time", acti.get("start_time"));
        // Put straight into the server's map, so nothing is pushed to the device.
        server.matches.put(id, m);
        return m;
    }

    @Test
    public void calendarListsMyItemsAndOpensThem() throws Exception {
        signIn("13700000001", "我");
        Map<String, Object> other = server.createUser("13700000002", "x", "对手");
        Map<String, Object> mine = server.createActivity("周末双打", me(), null);
        server.createActivity("别人的活动", (String) other.get("user_id"), null);
        Map<String, Object> far = server.createActivity("明年的活动", me(), null);
        far.put("start_time", (Long) far.get("start_time") + 200 * 86400L);
        match(mine, me(), (String) other.get("user_id"), 2);
        MainActivity main = enterMain();

        // The three items are the news, my activity and its match, shown as a guessing item. The
        // adapter has one row before them, so item i is at position i + 1: the activity at 2 and
        // the match at 3.
        assertEquals(3, main.calendarItems.size()); // today's news first
        ListAdapter adapter = main.listView.getAdapter();
        View row = adapter.getView(2, null, main.listView);
        assertEquals("周末双打", text(row, R.id.listitem_calendar_act_name));
        View game = adapter.getView(3, null, main.listView);
        assertEquals("有奖竞猜活动：周末双打 第1场", text(game, R.id.listitem_calendar_pk_expain_title));

        tap(main.listView, 2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiDetailAct2_.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.get("activity_id"), detail.getStringExtra("ACTI_ID"));

        // load more asks for the next 30 days and appends them
        far.put("start_time", (Long) far.get("start_time") - 80 * 86400L);
        // The last adapter row is the load-more row; the list is scrolled to it before it is
        // tapped.
        main.listView.setSelection(adapter.getCount() - 1);
        tap(adapter.getView(adapter.getCount() - 1, null, main.listView));
        assertEquals(4, main.calendarItems.size());
        assertEquals("明年的活动", main.calendarItems.get(3).getContent().getActivity_name());
    }

    @Test
    public void refusedCalendarLeavesTheListAsItWas() throws Exception {
        MainActivity main = openMain("13700000003");
        server.createActivity("周末双打", me(), null);
        // A stale token makes the server refuse the refresh, so the list keeps only its news item
        // and a toast asks for a new login.
        BNApplication.appComponent.sessionToken().put("stale");
        new ListViewListener(main).refresh();
        idleVolley();
        assertEquals(1, main.calendarItems.size()); // the news, without the new activity
        assertEquals("登录已过期，请重新登录", toastText());
    }

    @Test
    public void pushedMessageRaisesTheCountAndShowsABanner() throws Exception {
        MainActivity main = openMain("13700000004");
        Map<String, Object> circle = server.createCircle("珠江网球会", me(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nav_message_null).getVisibility());
        assertEquals(View.GONE, main.bannerFrame.getVisibility());

        // Another user joining my circle pushes a message to me: the count becomes 1, the
        // new-message mark and the level icon show, and one banner card appears.
        CommentTest.api("circle/join_circle", server.createUser("13700000014", "x", "小李"),
                "circle_id", (String) circle.get("circle_id"));
        idleVolley();
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.main_nav_message_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nav_message_new).getVisibility());
        assertEquals(R.drawable.header_level_1, shadowOf(main.levelIcon.getDrawable()).getCreatedFromResId());
        assertEquals(1, main.bannerViews.size());
        View banner = main.bannerViews.get(0);
        assertEquals("小李加入了珠江网球会", text(banner, R.id.main_listitem_notification_content));
        // No circle message is stored with readState 1 yet.
        assertEquals(0, DatabaseHelper.getHelper(main).getCircleMessageDao().queryForEq("readState", 1).size());

        tapBanner(main, banner);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(circle.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        // After its only card is tapped, the banner frame is hidden.
        assertEquals(View.GONE, main.bannerFrame.getVisibility());

        // the message tab clears the count
        tap(main.findViewById(R.id.main_nav_message));
        assertEquals(0, (int) BNApplication.appComponent.todoMessageCount().get());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nav_message_null).getVisibility());
    }

    @Test
    public void messagesThatCameWhileAwayShowOnTheNextStart() throws Exception {
        signIn("13700000005", "我");
        // launch alone binds the device without opening the main screen, so the sign-up pushed
        // next is counted while the screen is away.
        Intent toMain = launch();
        Map<String, Object> acti = server.createActivity("夜场单打", me(), null);
        // Set to 60 seconds after the start of today (start_time is in seconds), so the activity
        // is today's and also gets a banner card from the calendar.
        acti.put("start_time", com.alvivia.battlenet.utils.DateUtils.getTodayStartMillis() / 1000 + 60);
        CommentTest.api("activity/sign_up", server.createUser("13700000017", "x", "新人"),
                "activity_id", (String) acti.get("activity_id"));
        idleVolley();
        assertEquals(1, (int) BNApplication.appComponent.todoMessageCount().get());

        MainActivity main = open(MainActivity.class, toMain);
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.main_nav_message_text));
        // the unread message (with its activity) and today's activity from the calendar
        assertEquals(2, main.bannerViews.size());
        View card = main.bannerViews.get(1);
        assertEquals("夜场单打", text(card, R.id.main_listitem_act_title));
        tapBanner(main, card);
        assertEquals(0, DatabaseHelper.getHelper(main).getActiMessageDao().queryForEq("readState", 1).size());
        assertEquals(acti.get("activity_id"), shadowOf(main).getNextStartedActivity().getStringExtra("ACTI_ID"));
    }

    @Test
    public void activityStartingTodayShowsABannerThatOpensIt() throws Exception {
        MainActivity main = openMain("13700000017");
        Map<String, Object> host = server.createUser("13700000018", "x", "组织者");
        Map<String, Object> acti = server.createActivity("今晚双打", (String) host.get("user_id"), null);
        server.activityMembers.get(acti.get("activity_id")).add(me());
        CommentTest.api("activity/start_activity", host, "activity_id", (String) acti.get("activity_id"));
        idleVolley();
        View card = main.bannerViews.get(main.bannerViews.size() - 1);
        assertEquals("今晚双打开始了", text(card, R.id.banner_acti_title));
        tapBanner(main, card);
        assertEquals(acti.get("activity_id"), shadowOf(main).getNextStartedActivity().getStringExtra("ACTI_ID"));
        // A tapped start card is removed from the banner.
        assertFalse(main.bannerViews.contains(card));
    }

    @Test
    public void matchMessageShowsTheMatchAndOpensItsList() throws Exception {
        MainActivity main = openMain("13700000015");
        Map<String, Object> rival = server.createUser("13700000016", "x", "对手");
        Map<String, Object> acti = server.createActivity("周末单打", me(), null);
        // The rival creates the match with me as player1; the newest card shows the rival's name
        // and opens the activity's match list.
        CommentTest.api("match/create_match", rival, "activity_id", (String) acti.get("activity_id"), "type", "1",
                "player1", me(), "player2", (String) rival.get("user_id"));
        idleVolley();
        View card = main.bannerViews.get(main.bannerViews.size() - 1);
        assertEquals("对手", text(card, R.id.main_listitem_pk_user_0_name_right));
        tapBanner(main, card);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(com.alvivia.battlenet.acti.PKListAct2_.class.getName(), list.getComponent().getClassName());
        assertEquals(acti.get("activity_id"), list.getStringExtra("ACTI_ID"));
    }

    /** A join request pushed to the circle's admin, answered from its banner card. */
    Map<String, Object> joinRequest(MainActivity main, Map<String, Object> circle, String phone) throws Exception {
        // The nickname ends with the phone from index 9 on, so "13700000007" gives "申请人07".
        // Tapping the newest card opens the answer dialog.
        Map<String, Object> applicant = server.createUser(phone, "x", "申请人" + phone.substring(9));
        CommentTest.api("circle/apply_for_joining_circle", applicant, "circle_id", (String) circle.get("circle_id"));
        idleVolley();
        tapBanner(main, main.bannerViews.get(main.bannerViews.size() - 1));
        return applicant;
    }

    @Test
    public void joinRequestsAreApprovedOrRejectedFromTheBanner() throws Exception {
        MainActivity main = openMain("13700000006");
        Map<String, Object> circle = server.createCircle("越秀网球会", me(), null);
        String circleId = (String) circle.get("circle_id");

        Map<String, Object> first = joinRequest(main, circle, "13700000007");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("申请人07申请加入越秀网球会", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_text));
        // Confirming approves the request, so the applicant becomes a member.
        tap(dialog.findViewById(R.id.btn_dialog_confirm));
        assertEquals("已处理", toastText());
        assertTrue(server.circleMembers.get(circleId).contains(first.get("user_id")));

        Map<String, Object> second = joinRequest(main, circle, "13700000008");
        // Cancelling rejects the request: the applicant is not added, and the circle's request
        // list is emptied.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        assertFalse(server.circleMembers.get(circleId).contains(second.get("user_id")));
        assertTrue(((List<?>) circle.get("join_requests")).isEmpty());

        // a request already answered elsewhere
        joinRequest(main, circle, "13700000009");
        ((List<?>) circle.get("join_requests")).clear();
        // The request list was cleared before confirming, so the server no longer knows the
        // request and the screen shows its toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        assertEquals("申请不存在或已处理", toastText());
    }

    @Test
    public void menuOpensCreateScreensAndCoachSettingForCoaches() throws Exception {
        MainActivity main = openMain("13700000010");
        tap(main.menuButton);
        View menu = main.menuPopup.getContentView();
        // For a user without a coach circle, the time-setting entry is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.main_menu_pop_time_setting).getVisibility());
        assertEquals("发起活动", text(menu, R.id.main_menu_pop_acti));
        tap(menu.findViewById(R.id.main_menu_pop_acti));
        Intent acti = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiCreateAct_.class.getName(), acti.getComponent().getClassName());
        // A plain activity is opened without ACTI_TYPE, and the circle challenge with ACTI_TYPE 1.
        assertFalse(acti.hasExtra("ACTI_TYPE"));
        tap(main.menuButton);
        menu = main.menuPopup.getContentView();
        assertEquals("球会约战", text(menu, R.id.main_menu_pop_circle_acti));
        tap(menu.findViewById(R.id.main_menu_pop_circle_acti));
        Intent challenge = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiCreateAct_.class.getName(), challenge.getComponent().getClassName());
        assertEquals(1, challenge.getIntExtra("ACTI_TYPE", 0));

        // a coach circle made elsewhere: the user's info is fetched again and the coach entry shows
        Map<String, Object> circle = server.coach.createCoachCircle("王教练网球课", me(), "王教练");
        // The coach circle is made on the server directly; only this event makes the screen fetch
        // the user's info, and idleVolley delivers it before the menu is opened again.
        EventBus.post("CIRCLE_CREATE_SUCCESS", null);
        idleVolley();
        tap(main.menuButton);
        menu = main.menuPopup.getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.main_menu_pop_time_setting).getVisibility());
        tap(menu.findViewById(R.id.main_menu_pop_time_setting));
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleCoachSettingAct_.class.getName(), setting.getComponent().getClassName());
        assertEquals(circle.get("circle_id"), setting.getStringExtra("CIRCLE_ID"));
    }

    @Test
    public void joinDialogOpensTheSearches() throws Exception {
        MainActivity main = openMain("13700000011");
        tap(main.findViewById(R.id.main_search));
        // Each tab closes the dialog and opens its search. Tapping main_search inside the dialog
        // closes it and starts nothing.
        tap(main.joinDialog.findViewById(R.id.tab_1));
        assertFalse(main.joinDialog.isShowing());
        assertEquals(ActiSearchAct_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.findViewById(R.id.main_search));
        tap(main.joinDialog.findViewById(R.id.tab_2));
        assertEquals(CircleSearchList_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.findViewById(R.id.main_search));
        tap(main.joinDialog.findViewById(R.id.main_search));
        assertFalse(main.joinDialog.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void secondTabShowsTheUserPanelWithItsFilter() throws Exception {
        MainActivity main = openMain("13700000012");
        tap(main.findViewById(R.id.tab_2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.right_main_page).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.left_main_page).getVisibility());
        assertEquals("我", text(main.userPanel, R.id.my_data_nickname));
        tap(main.filterButton);
        assertEquals(MainSettingAct_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.userPanel);
        assertEquals(MyDataAct_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a renamed user shows once the user's info is refreshed
        server.users.get(me()).put("nickname", "新名字");
        // A fresh UserSession fetch with a no-op callback updates the panel once idleVolley
        // delivers the reply; the main screen is not reopened.
        new com.alvivia.battlenet.UserSession().fetchUserInfo(success -> { });
        idleVolley();
        assertEquals("新名字", text(main.userPanel, R.id.my_data_nickname));

        tap(main.findViewById(R.id.tab_1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.left_main_page).getVisibility());
        // Going back to the first tab hides the filter button again.
        assertEquals(View.GONE, main.filterButton.getVisibility());
    }

    @Test
    public void createdOrDeletedActivitiesReloadTheCalendar() throws Exception {
        MainActivity main = openMain("13700000013");
        assertEquals(1, main.calendarItems.size()); // the news
        server.createActivity("新活动", me(), null);
        // The event makes the screen reload the calendar, so the activity created on the server
        // shows without a refresh.
        EventBus.post("MAIN_NEED_REFRESH", null);
        idleVolley();
        assertEquals(2, main.calendarItems.size());
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = openMain("13700000014");
        // The same key event is reused for each press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toastText());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // after two seconds a press only warns again
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        SecurityManager before = System.getSecurityManager();
        // This SecurityManager turns System.exit into a SecurityException so the test JVM keeps
        // running. checkPermission is empty so every other check passes, and the old manager is
        // put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the press returned without calling System.exit.
            throw new AssertionError("the second press did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the activity started a home intent, which is what getNextStartedActivity
        // returns here.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
