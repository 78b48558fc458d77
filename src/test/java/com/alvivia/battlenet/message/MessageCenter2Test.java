/*
 * Robolectric tests for MessageCenter2Act_, the single message list in which pushed messages of
 * every kind appear newest first. Other users cause messages through CommentTest.api or the invite
 * screen, and idleVolley then delivers them. The tests then open the center and read rows,
 * numbered from 1, with the row helper from MessageCenterTest. The same helpers switch the acting
 * user (actAs), bind this device to the current user (bindDevice), pull to reload (pull) and read
 * the next started intent (next). Each test also covers where a tapped row, banner or calendar
 * entry leads, and the center's three buttons.
 */
package com.alvivia.battlenet.message;

import static com.alvivia.battlenet.message.MessageCenterTest.actAs;
import static com.alvivia.battlenet.message.MessageCenterTest.bindDevice;
import static com.alvivia.battlenet.message.MessageCenterTest.next;
import static com.alvivia.battlenet.message.MessageCenterTest.pull;
import static com.alvivia.battlenet.message.MessageCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.circle.CircleCoachDetailAct_;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.main.vo.UserCalendarItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The merged message list: all pushed messages newest first, their routing, its three buttons. */
public class MessageCenter2Test extends AppHarness {

    /**
     * Each test starts from the tables as MessageCenterTest empties them, so counts such as 2 and
     * 3 below see only this test's messages.
     */
    @Before
    public void emptyTables() throws Exception {
        new MessageCenterTest().emptyTables();
    }

    @Test
    public void oneListNewestFirstReloadedWithoutDuplicates() throws Exception {
        Map<String, Object> me = signIn("13700000001", "收信人");
        bindDevice();
        Map<String, Object> other = server.createUser("13700000010", "x", "球友");
        String actiId = (String) server.createActivity("周末赛", (String) me.get("user_id"), null).get("activity_id");
        String circleId = (String) server.createCircle("南湖球会", (String) me.get("user_id"), null).get("circle_id");
        CommentTest.api("activity/sign_up", other, "activity_id", actiId);
        // Message times are kept in whole seconds, so this sleeps to just past the next second.
        // For example, at a remainder of 400 ms it sleeps 601 ms, so the join message is strictly
        // newer than the sign-up and is listed first.
        Thread.sleep(1001 - System.currentTimeMillis() % 1000); // send times are in seconds: the next message is newer
        CommentTest.api("circle/join_circle", other, "circle_id", circleId);
        idleVolley();
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        // Two messages so far: the newer join news is at row 1 and the sign-up at row 2.
        assertEquals(2, center.adapter.getCount());
        assertEquals("球友加入了南湖球会", row(center.listView, 1, R.id.tv2));
        assertEquals("周末赛有新人报名：球友", row(center.listView, 2, R.id.tv2));
        String topic = (String) CommentTest.api("comment/post_topic", me, "column", "circle", "circle_id", circleId, "content", "约球").get("new_topic_id");
        CommentTest.api("comment/post_comment", other, "column", "circle", "circle_id", circleId, "topic_id", topic, "content", "我来");
        idleVolley();
        // Pulling twice must add the reply once, so the count becomes 3 and not 4, with the reply
        // as the newest row.
        pull(center.listView);
        pull(center.listView);
        assertEquals(3, center.adapter.getCount());
        assertEquals("球友回复了你：我来", row(center.listView, 1, R.id.tv2));

        // Tapping the reply starts no screen. It leaves the stored comment message with a
        // message-center read state of 0.
        tap(center.listView, 1);
        assertNull(next(center));
        assertEquals(0, DatabaseHelper.getHelper(center).getCommentMessageDao().queryForAll().get(0).getReadStateInMessageCenter());
    }

    /**
     * The main screen's message button must open the center and reset a to-do count of 3 to 0.
     */
    @Test
    public void theMainScreensMessageButtonOpensItAndClearsTheCount() throws Exception {
        signIn("13700000004", "主页");
        BNApplication.appComponent.todoMessageCount().put(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // GET_SESSION_TOKEN_SUCCESS is passed so MainActivity opens as already signed in.
        MainActivity main = open(MainActivity.class, intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        tap(main.findViewById(R.id.main_nav_message));
        assertEquals(MessageCenter2Act_.class.getName(), next(main).getComponent().getClassName());
        assertEquals(0, (int) BNApplication.appComponent.todoMessageCount().get());
    }

    /**
     * The secondary button opens a question in CommentAct_ with COMMENT_TYPE 4, the tertiary opens
     * the older MessageCenterAct_, and the primary closes the center.
     */
    @Test
    public void buttonsCloseAskAndOpenTheMessageCenter() throws Exception {
        signIn("13700000002", "提问者");
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        tap(center.findViewById(R.id.buttonSecondary));
        Intent ask = next(center);
        assertEquals(CommentAct_.class.getName(), ask.getComponent().getClassName());
        assertEquals(4, ask.getIntExtra("COMMENT_TYPE", 0));
        tap(center.findViewById(R.id.buttonTertiary));
        assertEquals(MessageCenterAct_.class.getName(), next(center).getComponent().getClassName());
        tap(center.findViewById(R.id.buttonPrimary));
        assertTrue(center.isFinishing());
    }

    /** Invites the second member of the first circle listed from the invite screen (InviteTennisAct). */
    static void inviteFromTheInviteScreen(Intent intent) throws Exception {
        InviteTennisAct_ tennis = open(InviteTennisAct_.class, intent);
        ExpandableListView list = tennis.findViewById(R.id.invite_tennis_list);
        // Tapping group 0 expands it. Flat position 1 is then its first child and position 2 its
        // second.
        tap(list, 0);
        tap(list, 2);
        // The title bar's right-hand button sends the invitation, and the toast confirms it went
        // out.
        tap(tennis.findViewById(R.id.right_layout));
        assertEquals("你的邀请已经成功发出", toastText());
    }

    /**
     * An invitation to a circle reaches the invitee both on the main screen's banner and in the
     * list, and the invitee can join from the circle page.
     */
    @Test
    public void aCircleInvitationReachesTheBannerAndTheListAndTheInviteeJoinsFromTheCircle() throws Exception {
        Map<String, Object> admin = signIn("13700000006", "会长");
        bindDevice();
        Map<String, Object> member = server.createUser("13700000010", "x", "会员");
        Map<String, Object> old = server.createCircle("老球会", (String) member.get("user_id"), null);
        String circleId = (String) server.createCircle("北郊球会", (String) admin.get("user_id"), null).get("circle_id");
        // The member is added directly instead of as creator, so the member can invite but the
        // invitee still has to join.
        server.circleMembers.get(circleId).add((String) member.get("user_id")); // not the admin: an invitation only
        Map<String, Object> friend = server.createUser("13700000007", "x", "老朋友");
        server.circleMembers.get(old.get("circle_id")).add((String) friend.get("user_id"));
        // The main screen is opened as the friend, whose device binding now covers this device as
        // well.
        actAs(friend);
        bindDevice(); // this device is the friend's phone too
        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));

        actAs(member);
        inviteFromTheInviteScreen(new Intent().putExtra("CIRCLE_ID", circleId));
        // Sending an invitation alone must not make the friend a member.
        assertFalse(server.circleMembers.get(circleId).contains(friend.get("user_id")));

        actAs(friend);
        // The first child of the top pager is the banner for the newest notification.
        View banner = ((ViewGroup) main.findViewById(R.id.main_acti_top_vp)).getChildAt(0);
        assertEquals("会员邀请你加入北郊球会", ((TextView) banner.findViewById(R.id.main_listitem_notification_content)).getText().toString());
        tap(banner);
        Intent circlePage = next(main);
        assertEquals(circleId, circlePage.getStringExtra("CIRCLE_ID"));
        // Joining from the page the banner opened must add the friend to the circle.
        MessageCenterTest.joinFromCirclePage(circlePage, null);
        assertTrue(server.circleMembers.get(circleId).contains(friend.get("user_id")));

        // Both messages in the list: the admin's news of the new member (this device is the admin's too), the invitation.
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        // The join news was pushed to the admin after the invitation, so it is newer and listed
        // first.
        assertEquals("老朋友加入了北郊球会", row(center.listView, 1, R.id.tv2));
        assertEquals("会员邀请你加入北郊球会", row(center.listView, 2, R.id.tv2));
    }

    /**
     * An activity invitation is listed in the center, opens the activity's detail, and appears as
     * an invite row in the calendar.
     */
    @Test
    public void anActivityInvitationIsListedAndShowsInTheCalendar() throws Exception {
        Map<String, Object> host = signIn("13700000008", "组织者");
        String circleId = (String) server.createCircle("球友会", (String) host.get("user_id"), null).get("circle_id");
        Map<String, Object> friend = server.createUser("13700000009", "x", "球友丙");
        server.circleMembers.get(circleId).add((String) friend.get("user_id"));
        String actiId = (String) server.createActivity("周末对抗", (String) host.get("user_id"), null).get("activity_id");
        actAs(friend);
        bindDevice();
        actAs(host);
        // The host invites from the same screen, but with ACTI_ID instead of CIRCLE_ID, so the
        // invitation is for the activity.
        inviteFromTheInviteScreen(new Intent().putExtra("ACTI_ID", actiId));

        actAs(friend);
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        assertEquals("组织者邀请你参加周末对抗", row(center.listView, 1, R.id.tv2));
        tap(center.listView, 1);
        // The row's tap passes the whole activity detail as a serializable extra, not just its id.
        assertEquals(actiId, ((ActiDetailInfo) next(center).getSerializableExtra("ACTI_DETAIL")).getActivity_id());

        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        ListView calendar = main.findViewById(R.id.user_calendar_list);
        // Position 1 is today's news, so the invitation is at 2, with child type 3 for an invite
        // row.
        assertEquals(3, ((UserCalendarItem.ChildItem) calendar.getItemAtPosition(2)).getType()); // after today's news
        View row = calendar.getAdapter().getView(2, null, calendar);
        assertEquals("活动邀请：周末对抗", ((TextView) row.findViewById(R.id.listitem_calendar_invite_name)).getText().toString());
        tap(calendar, 2);
        assertEquals(actiId, next(main).getStringExtra("ACTI_ID"));
    }

    /** Taps the message showing this text (messages of one second keep no fixed order). */
    static void tapMessage(MessageCenter2Act_ center, String text) throws InterruptedException {
        // Scanning starts at row 1 and stops at the first row whose text matches. idleVolley then
        // lets any request the tap starts finish before the caller reads the next intent.
        int at = 1;
        while (!text.equals(row(center.listView, at, R.id.tv2))) at++;
        tap(center.listView, at);
        idleVolley();
    }

    /**
     * Five messages, each caused by another user, must each open its own screen: a coach circle, a
     * circle, an activity, a lesson, and a join request handled by a dialog.
     */
    @Test
    public void messagesOpenCoachCircleCircleActivityAndLesson() throws Exception {
        Map<String, Object> me = signIn("13700000003", "教练迷");
        bindDevice();
        String uid = (String) me.get("user_id");
        Map<String, Object> mine = server.createCircle("李教练", uid, null);
        // With circle_type 3 this circle opens CircleCoachDetailAct_ instead of the plain circle
        // page.
        mine.put("circle_type", 3);
        Map<String, Object> team = server.createCircle("北郊球会", uid, null);
        Map<String, Object> fan = server.createUser("13700000005", "x", "想加入");
        Map<String, Object> coach = server.createUser("13700000010", "x", "王教练");
        Map<String, Object> south = server.createCircle("南郊球会", (String) coach.get("user_id"), "86420");
        server.circleMembers.get(south.get("circle_id")).add((String) fan.get("user_id"));
        String lessons = (String) server.coach.createCoachCircle("王力网球课", (String) coach.get("user_id"), "王力").get("circle_id");
        server.circleMembers.get(lessons).add(uid);
        // Court c31 is given a name so that the activity and the lesson created there have a
        // location.
        server.courts.put("c31", new java.util.HashMap<>(java.util.Collections.singletonMap("name", "南郊球场")));
        // Each message is pushed here at the request of the other user that causes it.
        CommentTest.api("circle/apply_for_joining_circle", fan, "circle_id", (String) team.get("circle_id"), "message", "收下我");
        CommentTest.api("circle/join_circle", fan, "circle_id", (String) mine.get("circle_id"));
        CommentTest.api("circle/invite_to_join_circle", fan, "circle_id", (String) south.get("circle_id"), "invitee_list", uid);
        Object acti = CommentTest.api("activity/create_activity", coach, "circle_id", lessons, "name", "周末课",
                "start_time", "2030-01-01 09:00:00", "location_id", "c31").get("new_activity_id");
        Object lesson = CommentTest.api("lesson/create_lesson", coach, "circle_id", lessons, "name", "正手", "location_id", "c31",
                "start_time", "2030-01-02 09:00:00", "end_time", "2030-01-02 10:00:00", "student_list", uid).get("lesson_id");
        // All five pushes are delivered before the center opens, so every row is present when the
        // taps begin.
        idleVolley();
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);

        tapMessage(center, "想加入加入了李教练");
        Intent open = next(center);
        assertEquals(CircleCoachDetailAct_.class.getName(), open.getComponent().getClassName());
        assertEquals(mine.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        tapMessage(center, "想加入邀请你加入南郊球会");
        open = next(center);
        assertEquals(CircleDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(south.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        tapMessage(center, "王力网球课发起了活动周末课");
        open = next(center);
        assertEquals(ActiDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(acti, open.getStringExtra("ACTI_ID"));
        tapMessage(center, "王力为你安排了课程：正手");
        open = next(center);
        assertEquals(LessonDetailAct_.class.getName(), open.getComponent().getClassName());
        assertEquals(lesson, open.getStringExtra("LESSON_ID"));
        // A join request opens a dialog instead of a screen, and confirming it adds the applicant
        // to the circle.
        tapMessage(center, "想加入申请加入北郊球会：收下我");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        assertTrue(server.circleMembers.get(team.get("circle_id")).contains(fan.get("user_id")));
    }
}
