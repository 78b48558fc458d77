/*
 * Robolectric tests for the activity detail screen ActiDetailAct2_, covering what signed-up
 * members, organizers and circle admins can see and do there. Each test seeds activities, users
 * and circles straight into the shared fake server, signs in as one user, and opens the detail by
 * ACTI_ID as the message centre would. Buttons are checked for visibility per role and status, and
 * taps are followed into child screens whose results come back through back. Challenge helpers
 * build a two-circle challenge that is waiting for an answer, and they fill line-ups slot by slot.
 * Status values in the server map are asserted after each action to trace how an activity moves
 * between states.
 */
package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.CircleRankAct_;
import com.alvivia.battlenet.circle.MemberPick2Act_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The activity screen: sign-up, admin actions, roll call, challenges and their line-ups. */
public class ActiDetailTest extends ActiTestBase {

    /** As the message centre opens it (ACTI_ID). */
    static ActiDetailAct2_ openDetail(Map<String, Object> a) throws InterruptedException {
        // Only the id is passed, so the screen must load everything else from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiDetailAct2_.class);
        intent.putExtra("ACTI_ID", (String) a.get("activity_id"));
        return open(ActiDetailAct2_.class, intent);
    }

    static boolean shown(Activity a, int id) {
        // Counts only VISIBLE; INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void memberSignsUpAndCancelsWithAReason() throws Exception {
        Map<String, Object> owner = server.createUser("13600000001", "pw", "组织者");
        Map<String, Object> a = server.createActivity("周三夜场", (String) owner.get("user_id"), null);
        Map<String, Object> me = signIn("13600000002", "球友");
        ActiDetailAct2_ detail = openDetail(a);
        // A member who is not the organizer gets the sign-up button, and the start button is
        // hidden.
        assertEquals("报名", text(detail, R.id.acti_detail_sign_up));
        assertFalse(shown(detail, R.id.acti_detail_start));
        tap(detail.findViewById(R.id.acti_detail_sign_up));
        assertEquals("报名成功", toastText());
        assertTrue(server.activityMembers.get(a.get("activity_id")).contains(me.get("user_id")));
        // After this user's sign-up the list holds two entries, so one entry was already there
        // before it.
        assertEquals(2, detail.signUpMembers.size());
        assertEquals("取消报名", text(detail, R.id.acti_detail_sign_up));

        tap(detail.findViewById(R.id.acti_detail_sign_up));
        // Confirming the cancel dialog with no reason is refused with a toast, and the same dialog
        // stays up for the retry below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_yes));
        assertEquals("请输入取消原因哦", toastText());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message_edit)).setText("临时加班");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_yes));
        assertEquals("取消成功", toastText());
        assertFalse(server.activityMembers.get(a.get("activity_id")).contains(me.get("user_id")));
        assertEquals("报名", text(detail, R.id.acti_detail_sign_up));

        // Changing status in the server map alone, without reopening the screen, is enough for the
        // next sign-up attempt to be refused.
        a.put("status", 3);
        tap(detail.findViewById(R.id.acti_detail_sign_up));
        assertEquals("活动已开始，不能报名", toastText());
    }

    @Test
    public void organizerStartsEditsCostAndStops() throws Exception {
        Map<String, Object> me = signIn("13600000003", "组织者");
        Map<String, Object> a = server.createActivity("周五夜场", (String) me.get("user_id"), null);
        ActiDetailAct2_ detail = openDetail(a);
        // For the activity's own creator, start and edit are shown in place of sign-up.
        assertTrue(shown(detail, R.id.acti_detail_start));
        assertTrue(shown(detail, R.id.acti_detail_update));
        assertFalse(shown(detail, R.id.acti_detail_sign_up));
        tap(detail.findViewById(R.id.acti_detail_start));
        confirm();
        assertEquals("本次球赛已经开始了", toastText());
        // Starting moves the status to 3 and brings up the stop button.
        assertEquals(3, a.get("status"));
        assertTrue(shown(detail, R.id.acti_detail_stop));
        tap(detail.findViewById(R.id.acti_detail_enter));
        assertEquals(a.get("activity_id"), started(detail, PKListAct2_.class).getStringExtra("ACTI_ID"));

        tap(detail.findViewById(R.id.acti_detail_content));
        Intent costIntent = started(detail, ActiCreateRuleMoneyAct_.class);
        // The money screen is reused for editing the cost of an existing activity, and it is told
        // so by this flag.
        assertTrue(costIntent.getBooleanExtra("SETTING_COST_FLAG", false));
        ActiCreateRuleMoneyAct_ money = open(ActiCreateRuleMoneyAct_.class, costIntent);
        ((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText("60");
        ((EditText) money.findViewById(R.id.acti_create_rule_money_cost_tennis)).setText("20");
        right(money, R.id.acti_create_rule_money_nav);
        assertEquals("费用修改成功", toastText());
        // The new total, 60 for the court plus 20 for tennis, is stored as a Float on the server.
        assertEquals(80f, (Float) a.get("total_cost"), 0.01);
        back(money, detail, costIntent);
        // The detail reloads after the cost result, so Volley must go idle before the money row is
        // checked.
        idleVolley();
        assertTrue(shown(detail, R.id.acti_detail_money_ll));
        assertEquals("场地：60\n网球：20", text(detail, R.id.acti_detail_money));

        tap(detail.findViewById(R.id.acti_detail_stop));
        confirm();
        assertEquals("本次球赛已完满结束", toastText());
        // Stopping moves the status from 3 to 4 and closes the detail screen.
        assertEquals(4, a.get("status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void endedActivityShowsRankAndShares() throws Exception {
        Map<String, Object> me = signIn("13600000004", "球友");
        Map<String, Object> a = server.createActivity("上周赛", (String) me.get("user_id"), null);
        // Status 4 marks the activity as ended, which brings up the rank button.
        a.put("status", 4);
        a.put("status_name", "已结束");
        ActiDetailAct2_ detail = openDetail(a);
        assertTrue(shown(detail, R.id.acti_detail_rank));
        tap(detail.findViewById(R.id.acti_detail_rank));
        assertEquals(a.get("activity_id"), started(detail, CircleRankAct_.class).getStringExtra("ACTI_ID"));
        right(detail, R.id.acti_detail_nav);
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing starts a chooser, and the shared text is inside the wrapped EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains((String) a.get("invite_code")));
    }

    @Test
    public void rollCallFromTheDetailListsTheCircleMembers() throws Exception {
        Map<String, Object> me = signIn("13600000005", "组织者");
        Map<String, Object> circle = server.createCircle("点名会", (String) me.get("user_id"), null);
        Map<String, Object> mate = server.createUser("13600000006", "pw", "队友");
        // The mate joins the circle but never signs up for the activity, so roll call must list
        // circle members rather than sign-ups only.
        server.circleMembers.get(circle.get("circle_id")).add((String) mate.get("user_id"));
        Map<String, Object> a = server.createActivity("点名场", (String) me.get("user_id"), null);
        a.put("circle_id", circle.get("circle_id"));
        ActiDetailAct2_ detail = openDetail(a);
        tap(detail.findViewById(R.id.acti_detail_check));
        Intent intent = started(detail, ActiSignCheckAct_.class);
        ActiSignCheckAct_ check = open(ActiSignCheckAct_.class, intent);
        right(check, R.id.acti_sign_up_nav);
        // Submitting with nobody ticked is refused.
        assertEquals("请点选已到场的队员", toastText());
        // the circle's members, the mate who never signed up among them: all ticked, then the organizer unticked
        tap(check.findViewById(R.id.acti_sign_up_check_all));
        assertTrue(((CheckBox) check.findViewById(R.id.acti_sign_up_cb)).isChecked());
        // Row 0 is the organizer, so this tap unticks them and leaves only the mate ticked.
        tap((ListView) check.findViewById(R.id.acti_sign_up_listview), 0);
        right(check, R.id.acti_sign_up_nav);
        assertEquals("点名签到成功", toastText());
        back(check, detail, intent);
        idleVolley();
        for (Map<String, String> m : detail.allMembers) {
            // After the reload only the mate is marked signed in with "1"; every other member
            // stays "0".
            assertEquals(m.get("member_id").equals(mate.get("user_id")) ? "1" : "0", m.get("signed_in"));
        }
        // 删除 shows beside 开始 for the organizer
        tap(detail.findViewById(R.id.acti_detail_delete));
        confirm();
        assertFalse(server.activities.containsKey(a.get("activity_id")));
        assertTrue(detail.isFinishing());
    }

    /** A challenge of home against away, waiting for the away admin's answer. */
    static Map<String, Object> challenge(Map<String, Object> home, Map<String, Object> away) {
        // The home circle's admin creates the challenge, which is why only that admin gets the
        // edit button later.
        Map<String, Object> a = server.createActivity("甲乙约战", (String) home.get("admin_id"), null);
        List<Map<String, Object>> games = new ArrayList<>();
        // Three games with empty player lists, one per rule entry, so the rule string and
        // match_list stay in step.
        for (int type : new int[]{11, 21, 23}) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("type", type);
            g.put("player1", new ArrayList<>());
            g.put("player2", new ArrayList<>());
            games.add(g);
        }
        a.put("activity_type", 1);
        a.put("circle_id", home.get("circle_id"));
        a.put("opposite_circle_id", away.get("circle_id"));
        a.put("rule", "11,21,23");
        a.put("match_list", games);
        // Status 8 with its name sets the challenge waiting for the away admin; accepting moves it
        // to 10 and rejecting to 9.
        a.put("status", 8);
        a.put("status_name", "待应战");
        return a;
    }

    static Map<String, Object> circleOf(String name, String phone, int players) {
        // The admin creates the circle; the players are added afterwards with no phone or
        // password, so they never sign in.
        Map<String, Object> admin = server.createUser(phone, "pw", name + "会长");
        Map<String, Object> c = server.createCircle(name, (String) admin.get("user_id"), null);
        for (int i = 0; i < players; i++) {
            server.circleMembers.get(c.get("circle_id")).add((String) server.createUser(null, null, name + "队员" + i).get("user_id"));
        }
        return c;
    }

    /** The admin sets a line-up, picking a member for each slot on MemberPick2Act_. */
    static void setLineUp(ActiDetailAct2_ detail) throws InterruptedException {
        // The line-up screen is opened from the detail's table button and first submitted empty to
        // prove an empty line-up is refused.
        tap(detail.findViewById(R.id.acti_detail_table));
        Intent tableIntent = started(detail, CircleActiTableSettingAct_.class);
        CircleActiTableSettingAct_ table = open(CircleActiTableSettingAct_.class, tableIntent);
        right(table, R.id.circle_acti_table_setting_nav);
        assertEquals("请选择参战队员", toastText());
        int pick = 4;
        // Walks a copy of userViews, so the loop is unaffected if the screen changes that list
        // while picks come back.
        for (Object slot : new ArrayList<>(table.userViews)) {
            // Null entries are positions with no slot to fill.
            if (slot == null) continue;
            tap(((View) slot));
            Intent pickIntent = started(table, MemberPick2Act_.class);
            MemberPick2Act_ picker = open(MemberPick2Act_.class, pickIntent);
            // Each slot takes the next row up from position 4, so a list of five rows fills up to
            // five slots, each with a different member.
            tap((ListView) picker.findViewById(R.id.member_pick_2_listview), pick--);
            back(picker, table, pickIntent);
        }
        right(table, R.id.circle_acti_table_setting_nav);
        assertEquals("排阵成功", toastText());
        back(table, detail, tableIntent);
        // The detail reloads after the line-up result, so Volley must go idle before the caller
        // checks it.
        idleVolley();
    }

    @Test
    public void challengeIsAcceptedAndBothSidesSetTheirLineUps() throws Exception {
        Map<String, Object> home = circleOf("甲会", "13600000011", 4);
        Map<String, Object> away = circleOf("乙会", "13600000012", 4);
        Map<String, Object> a = challenge(home, away);
        signInAs(server.users.get(away.get("admin_id")));
        ActiDetailAct2_ detail = openDetail(a);
        // The rule text is built from the "11,21,23" rule as a match count followed by the three
        // game names.
        assertEquals("三局两胜\n男子单打，男子双打，混合双打", text(detail, R.id.acti_detail_circle_acti_rule_text));
        assertTrue(shown(detail, R.id.acti_detail_accept));
        tap(detail.findViewById(R.id.acti_detail_accept));
        assertEquals("操作成功", toastText());
        // Only the away admin can accept; accepting moves the status from 8 to 10 and brings up
        // the line-up button.
        assertEquals(10, a.get("status"));
        assertTrue(shown(detail, R.id.acti_detail_table));
        setLineUp(detail);

        signInAs(server.users.get(home.get("admin_id")));
        ActiDetailAct2_ homeDetail = openDetail(a);
        setLineUp(homeDetail);
        // The status becomes 1 only once the second side's line-up is in.
        assertEquals(1, a.get("status"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> games = (List<Map<String, Object>>) a.get("match_list");
        // The home side fills the player1 lists: two players in the doubles game at index 1.
        assertEquals(2, ((List<?>) games.get(1).get("player1")).size());
        // The away side fills the player2 lists: one player in the singles game at index 0.
        assertEquals(1, ((List<?>) games.get(0).get("player2")).size());
        assertTrue(shown(homeDetail, R.id.acti_detail_start));
    }

    @Test
    public void challengeIsRejectedByTheAwayAdminOnly() throws Exception {
        Map<String, Object> home = circleOf("丙会", "13600000013", 0);
        Map<String, Object> away = circleOf("丁会", "13600000014", 0);
        Map<String, Object> a = challenge(home, away);
        signInAs(server.users.get(home.get("admin_id")));
        ActiDetailAct2_ homeDetail = openDetail(a);
        // The home admin who issued the challenge gets neither answer button.
        assertFalse(shown(homeDetail, R.id.acti_detail_accept));
        assertFalse(shown(homeDetail, R.id.acti_detail_reject));

        signInAs(server.users.get(away.get("admin_id")));
        ActiDetailAct2_ detail = openDetail(a);
        tap(detail.findViewById(R.id.acti_detail_reject));
        // Rejecting moves the status from 8 to 9 and opens no other screen.
        assertEquals(9, a.get("status"));
        assertFalse(shown(detail, R.id.acti_detail_accept));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the home admin, who made it, edits the rejected challenge
        signInAs(server.users.get(home.get("admin_id")));
        homeDetail = openDetail(a);
        tap(homeDetail.findViewById(R.id.acti_detail_update));
        // A rejected challenge can still be edited by the home admin, through the same MODIFY_FLAG
        // create screen used for activities.
        assertTrue(started(homeDetail, ActiCreateAct_.class).getBooleanExtra("MODIFY_FLAG", false));
    }
}
