package com.alvivia.battlenet.message;

import static com.alvivia.battlenet.message.MessageCenterTest.next;
import static com.alvivia.battlenet.message.MessageCenterTest.pull;
import static com.alvivia.battlenet.message.MessageCenterTest.row;
import static com.alvivia.battlenet.message.MessageCenterTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.circle.CircleCoachDetailAct_;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.main.MainActivity;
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
        main.findViewById(R.id.main_nav_message).performClick();
        assertEquals(MessageCenter2Act_.class.getName(), next(main).getComponent().getClassName());
        assertEquals(0, (int) BNApplication.appComponent.todoMessageCount().get());
    }

    @Test
    public void buttonsCloseAskAndOpenTheMessageCenter() throws Exception {
        signIn("13700000002", "提问者");
        MessageCenter2Act_ center = open(MessageCenter2Act_.class, null);
        center.findViewById(R.id.buttonSecondary).performClick();
        Intent ask = next(center);
        assertEquals(CommentAct_.class.getName(), ask.getComponent().getClassName());
        assertEquals(4, ask.getIntExtra("COMMENT_TYPE", 0));
        center.findViewById(R.id.buttonTertiary).performClick();
        assertEquals(MessageCenterAct_.class.getName(), next(center).getComponent().getClassName());
        center.findViewById(R.id.buttonPrimary).performClick();
        assertTrue(center.isFinishing());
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
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idleVolley();
        assertTrue(server.circleMembers.get(team.get("circle_id")).contains(fan.get("user_id")));
    }
}
