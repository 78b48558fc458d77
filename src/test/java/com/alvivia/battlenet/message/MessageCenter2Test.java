package com.alvivia.battlenet.message;

import static com.alvivia.battlenet.message.MessageCenterTest.actAs;
import static com.alvivia.battlenet.message.MessageCenterTest.bindDevice;
import static com.alvivia.battlenet.message.MessageCenterTest.next;
import static com.alvivia.battlenet.message.MessageCenterTest.pull;
import static com.alvivia.battlenet.message.MessageCenterTest.row;
import static com.alvivia.battlenet.message.MessageCenterTest.store;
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
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The merged message list: all stored messages newest first, their routing, its three buttons. */
public class MessageCenter2Test extends AppHarness {

    @Before
    public void emptyTables() throws Exception {
        new MessageCenterTest().emptyTables();
    }

    @Test
    public void oneListNewestFirstReloadedWithoutDuplicates() throws Exception {
        signIn("13700000001", "收信人");
        store(SysMessage.class, "{msg_type:5,send_time:30,title:'系统',text:'系统通知'}");
        store(CircleMessage.class, "{msg_type:1,msg_subtype:4,send_time:10,text:'球会消息'}");
        store(ActiMessage.class, "{msg_type:2,msg_subtype:2,send_time:20,text:'活动消息'}");
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        assertEquals(3, center.adapter.getCount());
        assertEquals("系统通知", row(center.listView, 1, R.id.tv2));
        assertEquals("活动消息", row(center.listView, 2, R.id.tv2));
        assertEquals("球会消息", row(center.listView, 3, R.id.tv2));
        store(CommentMessage.class, "{msg_type:4,msg_subtype:1,send_time:40,text:'新评论',circle_id:'1'}");
        pull(center.listView);
        pull(center.listView);
        assertEquals(4, center.adapter.getCount());
        assertEquals("新评论", row(center.listView, 1, R.id.tv2));

        tap(center.listView, 1);
        assertNull(next(center));
        assertEquals(0, DatabaseHelper.getHelper(center).getCommentMessageDao().queryForAll().get(0).getReadStateInMessageCenter());
    }

    @Test
    public void theMainScreensMessageButtonOpensItAndClearsTheCount() throws Exception {
        signIn("13700000004", "主页");
        BNApplication.appComponent.todoMessageCount().put(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = open(MainActivity.class, intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        tap(main.findViewById(R.id.main_nav_message));
        assertEquals(MessageCenter2Act_.class.getName(), next(main).getComponent().getClassName());
        assertEquals(0, (int) BNApplication.appComponent.todoMessageCount().get());
    }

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
        tap(list, 0);
        tap(list, 2);
        tap(tennis.findViewById(R.id.right_layout));
        assertEquals("你的邀请已经成功发出", toastText());
    }

    @Test
    public void aCircleInvitationReachesTheBannerAndTheListAndTheInviteeJoinsFromTheCircle() throws Exception {
        Map<String, Object> admin = signIn("13700000006", "会长");
        bindDevice();
        Map<String, Object> member = server.createUser("13700000010", "x", "会员");
        Map<String, Object> old = server.createCircle("老球会", (String) member.get("user_id"), null);
        String circleId = (String) server.createCircle("北郊球会", (String) admin.get("user_id"), null).get("circle_id");
        server.circleMembers.get(circleId).add((String) member.get("user_id")); // not the admin: an invitation only
        Map<String, Object> friend = server.createUser("13700000007", "x", "老朋友");
        server.circleMembers.get(old.get("circle_id")).add((String) friend.get("user_id"));
        actAs(friend);
        bindDevice(); // this device is the friend's phone too
        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));

        actAs(member);
        inviteFromTheInviteScreen(new Intent().putExtra("CIRCLE_ID", circleId));
        assertFalse(server.circleMembers.get(circleId).contains(friend.get("user_id")));

        actAs(friend);
        View banner = ((ViewGroup) main.findViewById(R.id.main_acti_top_vp)).getChildAt(0);
        assertEquals("会员邀请你加入北郊球会", ((TextView) banner.findViewById(R.id.main_listitem_notification_content)).getText().toString());
        tap(banner);
        Intent circlePage = next(main);
        assertEquals(circleId, circlePage.getStringExtra("CIRCLE_ID"));
        MessageCenterTest.joinFromCirclePage(circlePage, null);
        assertTrue(server.circleMembers.get(circleId).contains(friend.get("user_id")));

        // Both messages in the list: the admin's news of the new member (this device is the admin's too), the invitation.
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        assertEquals("老朋友加入了北郊球会", row(center.listView, 1, R.id.tv2));
        assertEquals("会员邀请你加入北郊球会", row(center.listView, 2, R.id.tv2));
    }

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
        inviteFromTheInviteScreen(new Intent().putExtra("ACTI_ID", actiId));

        actAs(friend);
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        assertEquals("组织者邀请你参加周末对抗", row(center.listView, 1, R.id.tv2));
        tap(center.listView, 1);
        assertEquals(actiId, ((ActiDetailInfo) next(center).getSerializableExtra("ACTI_DETAIL")).getActivity_id());

        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        ListView calendar = main.findViewById(R.id.user_calendar_list);
        assertEquals(3, ((UserCalendarItem.ChildItem) calendar.getItemAtPosition(1)).getType());
        View row = calendar.getAdapter().getView(1, null, calendar);
        assertEquals("活动邀请：周末对抗", ((TextView) row.findViewById(R.id.listitem_calendar_invite_name)).getText().toString());
        tap(calendar, 1);
        assertEquals(actiId, next(main).getStringExtra("ACTI_ID"));
    }

    @Test
    public void messagesOpenCoachCircleCircleActivityAndLesson() throws Exception {
        Map<String, Object> me = signIn("13700000003", "教练迷");
        String uid = (String) me.get("user_id");
        Map<String, Object> coach = server.createCircle("李教练", uid, null);
        coach.put("circle_type", 3);
        Map<String, Object> team = server.createCircle("北郊球会", uid, "86420");
        Map<String, Object> fan = server.createUser("13700000005", "x", "想加入");
        CommentTest.api("circle/apply_for_joining_circle", fan, "circle_id", (String) team.get("circle_id"), "message", "收下我");
        Object request = ((List<Map<String, Object>>) team.get("join_requests")).get(0).get("request_id");
        store(CircleMessage.class, "{msg_type:1,msg_subtype:1,send_time:0,text:'想加入申请加入',request_id:'" + request + "'}");
        store(ActiMessage.class, "{msg_type:2,msg_subtype:8,send_time:1,text:'新课程',lid:'3131'}");
        store(CircleMessage.class, "{msg_type:1,msg_subtype:5,send_time:2,text:'球会发起活动',aid:'4242'}");
        store(CircleMessage.class, "{msg_type:1,msg_subtype:6,send_time:3,text:'邀请',invite_code:'86420'}");
        store(CircleMessage.class, "{msg_type:1,msg_subtype:3,send_time:4,text:'教练通知',cid:'" + coach.get("circle_id") + "'}");
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);

        tap(center.listView, 1);
        idleVolley();
        Intent open = next(center);
        assertEquals(CircleCoachDetailAct_.class.getName(), open.getComponent().getClassName());
        assertEquals(coach.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        tap(center.listView, 2);
        idleVolley();
        idleVolley();
        open = next(center);
        assertEquals(CircleDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(team.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        tap(center.listView, 3);
        open = next(center);
        assertEquals(ActiDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals("4242", open.getStringExtra("ACTI_ID"));
        tap(center.listView, 4);
        open = next(center);
        assertEquals(LessonDetailAct_.class.getName(), open.getComponent().getClassName());
        assertEquals("3131", open.getStringExtra("LESSON_ID"));
        tap(center.listView, 5);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        assertTrue(server.circleMembers.get(team.get("circle_id")).contains(fan.get("user_id")));
    }
}
