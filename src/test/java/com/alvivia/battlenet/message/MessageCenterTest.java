/*
 * Drives the message center screen end to end against the harness's server. Each test signs in,
 * has other users post, join, invite or push through the server's API, and opens
 * MessageCenterAct_. It then pages, taps and pulls its lists as a user would and checks rows,
 * started intents, dialogs, toasts and the local message tables. The @Before step empties the four
 * message tables first. The static helpers below stand in for the user's gestures and for signing
 * in on this device; actAs and bindDevice end with idleVolley, so their requests finish before the
 * next step.
 */
package com.alvivia.battlenet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.circle.CircleJoinCircleAct_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.widget.XListView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The message center: replies to me from the server, pushed circle/activity/system messages and their routing. */
public class MessageCenterTest extends AppHarness {

    @Before
    public void emptyTables() throws Exception {
        // Clears the circle, activity, system and reply message tables before each test, so rows
        // stored from an earlier test's pushes never add to the counts asserted here.
        DatabaseHelper db = DatabaseHelper.getHelper(BNApplication.getInstance());
        db.getCircleMessageDao().deleteBuilder().delete();
        db.getActiMessageDao().deleteBuilder().delete();
        db.getSysMessageDao().deleteBuilder().delete();
        db.getCommentMessageDao().deleteBuilder().delete();
    }

    /** A pull down on the list, as a finger does it: refreshes. */
    public static void pull(XListView list) {
        // One timestamp serves every event: a down at y 0, twelve moves 50 px apart down to y 600,
        // then an up at 600.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 50; y <= 600; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            // Measures and lays out at 480x800 after each move, so each move's change to the list
            // is laid out before the next one, as between real frames.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 600, 0));
    }

    /** Turns to a page by tapping the tab strip's next or previous title, as a user does. */
    static void page(MessageCenterAct_ center, int page) throws InterruptedException {
        // Taps one title at a time until the pager is on the page: child 2 of the strip is taken
        // as the next title and child 0 as the previous one, so going from page 0 to 3 takes three
        // taps.
        while (center.viewPager.getCurrentItem() != page) {
            tap(center.tabStrip.getChildAt(center.viewPager.getCurrentItem() < page ? 2 : 0));
            for (int frame = 0; frame < 60; frame++) { // the pager scrolls on each frame drawn
                // Sixty 16 ms frames, about a second, run after each tap so the scroll can settle
                // before the loop checks the current item again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                center.viewPager.computeScroll();
            }
        }
    }

    /**
     * Builds the row through the list's own adapter with no recycled view and reads one TextView's
     * text. The tests read the first message at position 1 and the footer at the last position.
     */
    public static String row(ListView list, int position, int textId) {
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(textId)).getText().toString();
    }

    /**
     * Takes the next started intent from Robolectric's shadow, or null when none is left; each
     * call uses one up, so a test reads it once per tap.
     */
    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void repliesToMePageLoadMoreAndOpenTheTopic() throws Exception {
        Map<String, Object> me = signIn("13600000001", "小王");
        Map<String, Object> other = server.createUser("13600000002", "x", "阿珍");
        String topic = (String) CommentTest.api("comment/post_topic", me, "column", "circle", "circle_id", "501", "content", "约球").get("new_topic_id");
        // Posts 21 replies, one more than the first load of 20, so loading more has exactly one
        // row to add.
        for (int i = 0; i < 21; i++) {
            CommentTest.api("comment/post_comment", other, "column", "circle", "circle_id", "501", "topic_id", topic, "content", "来" + i);
        }
        MessageCenterAct_ center = open(MessageCenterAct_.class, null);
        assertEquals(4, center.viewPager.getAdapter().getCount());
        assertEquals("球会消息", center.viewPager.getAdapter().getPageTitle(2));
        assertEquals(20, center.replyAdapter.getCount());
        assertEquals("阿珍回复了你", row(center.replyList, 1, R.id.tv1));
        center.replyList.setSelection(center.replyList.getCount() - 1); // scrolled down to the footer
        tap(footer(center.replyList));
        assertEquals(21, center.replyAdapter.getCount());
        center.replyList.setSelection(0); // back up to pull
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // A pull reloads from the first page, so the count drops from 21 back to 20.
        pull(center.replyList);
        idleVolley();
        assertEquals(20, center.replyAdapter.getCount());

        // Position 1 is the first reply (adapter index 0). The tap marks it read with state 0 and
        // adds its post id followed by '#' to the stored read ids.
        tap(center.replyList, 1);
        String postId = center.replyAdapter.getReply(0).getPost_id();
        assertEquals(0, center.replyAdapter.getReply(0).getReadStateInMessageCenter());
        assertTrue(BNApplication.appComponent.hasReadPostId().get().contains(postId + "#"));
        Intent comments = next(center);
        assertEquals(CommentAct_.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("COMMENT_TYPE", 0));
        assertEquals("501", comments.getStringExtra("CIRCLE_ID"));
        assertEquals(topic, comments.getStringExtra("COMMENT_TOPIC_ID"));
    }

    /**
     * Gives the title colour of the first row; the system-notice test reads it before and after a
     * tap to see the row change to the read colour.
     */
    static int color(ListView list) {
        View v = list.getAdapter().getView(1, null, list);
        return ((TextView) v.findViewById(R.id.title)).getCurrentTextColor();
    }

    /** The list's last row: the footer that loads more. */
    static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** The app signed in as this user, as after their login on this device: its screens now act for them. */
    public static void actAs(Map<String, Object> user) throws InterruptedException {
        // Stores the user id and a token the server issues for them, then loads their profile. The
        // callback is ignored, and idleVolley waits for the request.
        BNApplication.appComponent.userId().put((String) user.get("user_id"));
        BNApplication.appComponent.sessionToken().put(server.login((String) user.get("user_id")));
        new UserSession().fetchUserInfo(success -> { });
        idleVolley();
    }

    /** Binds this device's push id to the signed-in user, as the launcher does: the server's pushes to them come here. */
    public static void bindDevice() throws InterruptedException {
        // Binds the user signed in at the time of the call, so calling it again after actAs
        // changes whose pushes reach this device.
        BNApplication.getInstance().uploadDeviceParam();
        idleVolley();
    }

    /** Joins the circle, or asks to with the message, from the circle's page (CircleJoinCircleAct). */
    public static void joinFromCirclePage(Intent circlePage, String message) throws Exception {
        // Opens the circle page from the given intent; its enter button starts
        // CircleJoinCircleAct_, which is opened from that started intent. With a null message the
        // text box is left as it opens.
        CircleDetailAct2_ detail = open(CircleDetailAct2_.class, circlePage);
        tap(detail.findViewById(R.id.circle_detail_enter));
        CircleJoinCircleAct_ join = open(CircleJoinCircleAct_.class, next(detail));
        if (message != null) ((EditText) join.findViewById(R.id.join_circle_msg)).setText(message);
        tap(join.findViewById(R.id.right_layout));
    }

    @Test
    public void joinRequestsReachTheAdminWhoAnswersThemFromTheCircleTab() throws Exception {
        Map<String, Object> me = signIn("13600000003", "会长");
        bindDevice();
        Map<String, Object> circle = server.createCircle("东山球会", (String) me.get("user_id"), null);
        // Set on the server's circle map before anyone joins, so the two joins below become
        // requests that the admin answers.
        circle.put("permission_rule", 1);
        String circleId = (String) circle.get("circle_id");
        Map<String, Object> a = server.createUser("13600000004", "x", "申请甲");
        Map<String, Object> b = server.createUser("13600000005", "x", "申请乙");
        // The applicants sign in on this device in turn; b applies last, so b's request is the
        // newest row.
        actAs(a);
        joinFromCirclePage(new Intent().putExtra("CIRCLE_ID", circleId), "我想加入");
        actAs(b);
        joinFromCirclePage(new Intent().putExtra("CIRCLE_ID", circleId), "我也想");
        bindDevice(); // this device is b's phone too: the answer to b comes here
        actAs(me);

        MessageCenterAct_ center = open(MessageCenterAct_.class, null);
        // Page 2 is the circle tab, titled 球会消息 in the first test.
        page(center, 2);
        assertEquals("申请乙申请加入东山球会：我也想", row(center.circleList, 1, R.id.content));
        tap(center.circleList, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("申请乙申请加入东山球会：我也想", ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString());
        tap(dialog.findViewById(R.id.btn_dialog_confirm));
        assertTrue(server.circleMembers.get(circleId).contains(b.get("user_id")));
        // Both join requests are stored with subtype 1; the second is b's, pushed after a's, and
        // confirming it set it to read (state 0).
        assertEquals(0, DatabaseHelper.getHelper(center).getCircleMessageDao().queryForEq("msg_subtype", 1).get(1).getReadStateInMessageCenter());

        // Row 2 is a's older request; cancelling refuses it, so a stays out and the server drops
        // the request.
        tap(center.circleList, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        assertFalse(server.circleMembers.get(circleId).contains(a.get("user_id")));
        assertTrue(((List<?>) circle.get("join_requests")).isEmpty());

        // Answered once already: the server refuses, and says so.
        tap(center.circleList, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        // The refusal text shown in the toast comes from the server's answer.
        assertEquals("申请不存在或已处理", toastText());

        // b's answer came to b's phone.
        pull(center.circleList);
        // After the pull, b's approval is the newest row. It was pushed to this device because b
        // bound it.
        assertEquals("东山球会同意了你的加入申请", row(center.circleList, 1, R.id.content));
    }

    @Test
    public void pushedMessagesOpenTheirCircleActivityOrMatch() throws Exception {
        Map<String, Object> me = signIn("13600000006", "球友");
        bindDevice();
        String uid = (String) me.get("user_id");
        Map<String, Object> host = server.createUser("13600000008", "x", "老陈");
        Map<String, Object> circle = server.createCircle("西关球会", uid, null);
        Map<String, Object> east = server.createCircle("东区球会", (String) server.createUser("13600000009", "x", "会长").get("user_id"), "13579");
        server.circleMembers.get(east.get("circle_id")).add((String) host.get("user_id"));
        String actiId = (String) server.createActivity("周末赛", (String) host.get("user_id"), "ZMSA").get("activity_id");
        server.activityMembers.get(actiId).add(uid);
        // Each message is pushed here at the request of the other user (老陈) that causes it.
        CommentTest.api("circle/join_circle", host, "circle_id", (String) circle.get("circle_id"));
        CommentTest.api("circle/invite_to_join_circle", host, "circle_id", (String) east.get("circle_id"), "invitee_list", uid);
        CommentTest.api("activity/start_activity", host, "activity_id", actiId);
        CommentTest.api("activity/invite_to_join_activity", host, "activity_id", actiId, "invitee_list", uid);
        CommentTest.api("match/create_match", host, "activity_id", actiId, "type", "1", "player1", uid, "player2", (String) host.get("user_id"));
        // No request causes a system notice: the backend sends it on its own.
        server.push.send(uid, new Gson().fromJson("{msg_type:5,msg_subtype:1,title:'系统',text:'欢迎'}", Map.class));
        // Lets every request finish before the center opens, so all pushed rows are stored when
        // its lists first load.
        idleVolley();
        MessageCenterAct_ center = open(MessageCenterAct_.class, null);

        page(center, 2);
        // Circle rows are newest first, so row 2 is the join (the earlier call) and row 1 the
        // invitation.
        tap(center.circleList, 2);
        Intent open = next(center);
        assertEquals(CircleDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(circle.get("circle_id"), open.getStringExtra("CIRCLE_ID"));
        tap(center.circleList, 1);
        // The invitation opens its circle only after a request completes, hence the idle before
        // reading the intent.
        idleVolley();
        assertEquals(east.get("circle_id"), next(center).getStringExtra("CIRCLE_ID"));

        // Activity rows are newest first: 3 is the start, 2 the invitation and 1 the match.
        page(center, 1);
        tap(center.actiList, 3);
        assertEquals(actiId, next(center).getStringExtra("ACTI_ID"));
        tap(center.actiList, 2);
        idleVolley();
        open = next(center);
        assertEquals(ActiDetailAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(actiId, ((ActiDetailInfo) open.getSerializableExtra("ACTI_DETAIL")).getActivity_id());
        tap(center.actiList, 1);
        idleVolley();
        open = next(center);
        assertEquals(PKListAct2_.class.getName(), open.getComponent().getClassName());
        assertEquals(actiId, open.getStringExtra("ACTI_ID"));

        // Read before the tap, this unread colour is the baseline that the read colour must differ
        // from.
        int unread = color(center.sysList);
        page(center, 3);
        // Tapping the system notice opens nothing, as the null intent shows; it only marks the row
        // read and stores state 0.
        tap(center.sysList, 1);
        assertEquals(center.getResources().getColor(R.color.text_brownish), color(center.sysList));
        assertTrue(unread != color(center.sysList));
        assertNull(next(center));
        assertEquals(0, DatabaseHelper.getHelper(center).getSysMessageDao().queryForAll().get(0).getReadStateInMessageCenter());
    }

    @Test
    public void pullReloadsPushedMessagesWithoutDuplicates() throws Exception {
        Map<String, Object> me = signIn("13600000007", "看消息");
        bindDevice();
        String circleId = (String) server.createCircle("南湖球会", (String) me.get("user_id"), null).get("circle_id");
        // This first join is pushed before the center opens, so its first load shows one row.
        CommentTest.api("circle/join_circle", server.createUser("13600000010", "x", "先来"), "circle_id", circleId);
        idleVolley();
        MessageCenterAct_ center = open(MessageCenterAct_.class, null);
        assertEquals(1, center.circleAdapter.getCount());
        // This second join arrives while the center is open and shows only after a pull.
        CommentTest.api("circle/join_circle", server.createUser("13600000011", "x", "后到"), "circle_id", circleId);
        idleVolley();
        page(center, 2);
        // Two pulls in a row must not store or show the earlier message twice: both the adapter
        // and circleMessages hold exactly two.
        pull(center.circleList);
        pull(center.circleList);
        assertEquals(2, center.circleAdapter.getCount());
        assertEquals(2, center.circleMessages.size());
        assertEquals("后到加入了南湖球会", row(center.circleList, 1, R.id.content));
    }
}
