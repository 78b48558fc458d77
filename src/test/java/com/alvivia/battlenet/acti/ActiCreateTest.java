/*
 * Robolectric tests that drive the activity-creation screens end to end against the in-memory
 * server the tests share through ActiTestBase. Each test signs in, then opens ActiCreateAct_ or a
 * rule screen with a hand-built Intent. Each child screen is played the same way: assert the
 * Intent the parent started, open that child from it, act on its views, and return its result with
 * back or receiveResult. The tests then check toasts, view text, result Intents and the server's
 * maps, proving both what was saved and that failed validation sends nothing. Settings saved by
 * one successful create are checked again when a fresh create screen opens.
 */
package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleCoachSettingAct_;
import com.alvivia.battlenet.circle.CircleListAct_;
import com.alvivia.battlenet.circle.CourtListAct_;
import com.alvivia.battlenet.circle.MyCircleAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.message.MessageCenterTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Creating a group activity or a challenge, editing and deleting it (ActiCreateAct and its rule screens). */
public class ActiCreateTest extends ActiTestBase {

    /** What the main menu's "create activity" opens. */
    static ActiCreateAct_ openCreate(Integer type) throws InterruptedException {
        // Builds the same explicit Intent the app would use, so the screen reads its extras
        // exactly as in normal use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiCreateAct_.class);
        // A null type leaves ACTI_TYPE out entirely, which is the plain group-activity path; the
        // challenge test passes 1, which shows the team and rule rows.
        if (type != null) intent.putExtra("ACTI_TYPE", type);
        return open(ActiCreateAct_.class, intent);
    }

    /** The time picker (CircleCoachSettingAct_ in mode 3) hands back the detail with a start time. */
    static void pickTime(ActiCreateAct_ act, long start) throws InterruptedException {
        // Tapping the time row must launch the shared picker screen; its Intent is taken from the
        // started queue rather than opening that screen.
        tap(act.findViewById(R.id.timeLayout));
        Intent i = started(act, CircleCoachSettingAct_.class);
        // Mode 3 is the value the create screen sends when it asks this picker for an activity
        // time; a different value fails here before any time is set.
        assertEquals(3, i.getIntExtra("TIME_PICK_TYPE", 0));
        // The detail the screen sent out is edited and returned, so every other field the screen
        // had already filled travels back unchanged.
        ActiDetailInfo d = (ActiDetailInfo) i.getSerializableExtra("ACTI_DETAIL");
        d.setStart_time(start);
        // Delivers the picked time straight into onActivityResult with RESULT_OK, skipping the
        // picker's own UI.
        shadowOf(act).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("ACTI_DETAIL", d));
    }

    @Test
    public void groupActivityIsCreatedAndItsSettingsKeptAsDraft() throws Exception {
        Map<String, Object> me = signIn("13800000001", "组织者");
        Map<String, Object> circle = server.createCircle("越秀球会", (String) me.get("user_id"), null);
        Map<String, Object> home = court("江北网球场", 45.75, 126.63);
        circle.put("home_id", home.get("id"));
        circle.put("home_name", home.get("name"));
        Map<String, Object> other = court("道里网球场", 45.77, 126.61);
        // Seconds since the epoch, rounded down to a whole minute, plus one day. For example,
        // 1000000123456 ms becomes 1000000123 s, then 1000000080 after the minute rounding, then
        // 1000086480, so the start time is always in the future.
        long start = System.currentTimeMillis() / 1000 / 60 * 60 + 86400;

        ActiCreateAct_ act = openCreate(null);
        // In create mode the type hint row is hidden; the edit test later taps this same view to
        // delete.
        assertEquals(View.GONE, act.findViewById(R.id.type_hint_text).getVisibility());
        right(act, R.id.navBar);
        // With nothing picked, the first check to fail is the start time, so time is validated
        // before the court.
        assertEquals("选择的起始时间不大对喔", toastText());
        pickTime(act, start);
        right(act, R.id.navBar);
        // Once a time is set, the court becomes the next missing field.
        assertEquals("还没有选择在哪个球场喔", toastText());
        // Both refusals happened locally, so no request reached the fake server.
        assertEquals(0, pendingRequests());

        tap(act.findViewById(R.id.solo_layout));
        // Choosing a circle from the solo row also fills the court with that circle's home court,
        // as the next assertion shows.
        shadowOf(act).receiveResult(started(act, CircleListAct_.class), Activity.RESULT_OK,
                new Intent().putExtra("CIRCLE_INFO", as(circle, CircleInfo.class)));
        assertEquals("江北网球场", text(act, R.id.courtText));
        tap(act.findViewById(R.id.courtLayout));
        // The court list answers with result code 1001 rather than RESULT_OK, and the create
        // screen accepts that code.
        shadowOf(act).receiveResult(started(act, CourtListAct_.class), 1001,
                new Intent().putExtra("COURT_SELECTED", as(other, CourtInfo.class)));
        // An explicit court pick replaces the circle's home court.
        assertEquals("道里网球场", text(act, R.id.courtText));

        tap(act.findViewById(R.id.group_layout));
        Intent ruleIntent = started(act, ActiCreateRuleAct_.class);
        ActiCreateRuleAct_ rule = open(ActiCreateRuleAct_.class, ruleIntent);
        // Choosing the private layout ticks the semi-open checkbox; this choice is later saved as
        // private = 1 on the server.
        tap(rule.findViewById(R.id.layout_private));
        assertTrue(((CheckBox) rule.findViewById(R.id.acti_create_permission_semi_open_checkbox)).isChecked());
        right(rule, R.id.acti_create_rule_nav);
        // Returns the rule screen's result to the create screen for the request that ruleIntent
        // started.
        back(rule, act, ruleIntent);

        tap(act.findViewById(R.id.titleLayout));
        Intent nameIntent = started(act, ActiCreateTypeNameAct_.class);
        ActiCreateTypeNameAct_ name = open(ActiCreateTypeNameAct_.class, nameIntent);
        ((EditText) name.findViewById(R.id.acti_create_type_name_text)).setText("");
        right(name, R.id.acti_create_type_name_nav);
        assertEquals("活动名称不能为空哦", toastText());
        ((EditText) name.findViewById(R.id.acti_create_type_name_text)).setText("周末练习赛");
        right(name, R.id.acti_create_type_name_nav);
        back(name, act, nameIntent);
        assertEquals("周末练习赛", text(act, R.id.titleText));

        // Every field is now valid, so this press creates the activity on the server and moves on
        // to the invite screen.
        right(act, R.id.navBar);
        assertEquals("活动安排好了，老大", toastText());
        Intent invite = started(act, ActiInviteAct_.class);
        // The new activity's id is read from the detail handed to the invite screen, then used to
        // look up what the server stored.
        String id = ((ActiDetailInfo) invite.getSerializableExtra("ACTI_DETAIL")).getActivity_id();
        Map<String, Object> a = server.activities.get(id);
        assertEquals("周末练习赛", a.get("activity_name"));
        assertEquals(other.get("id"), a.get("location_id"));
        assertEquals(circle.get("circle_id"), a.get("circle_id"));
        assertEquals(1, a.get("private"));
        // The server stored exactly the picked start time in seconds, with no rounding or offset
        // applied.
        assertEquals(start, ((Number) a.get("start_time")).longValue());
        // A successful create records the last picked court and circle in the app component, and
        // the next create screen reads them back.
        assertEquals(other.get("id"), BNApplication.appComponent.lastPickCourtId().get());
        assertEquals("越秀球会", BNApplication.appComponent.lastPickCircleName().get());
        // The create screen finishes itself after handing off to the invite screen.
        assertTrue(act.isFinishing());

        ActiCreateAct_ again = openCreate(null);
        // the restored circle sets its home court again
        assertEquals("江北网球场", text(again, R.id.courtText));
        assertEquals("越秀球会", text(again, R.id.circleText));
        assertEquals(View.VISIBLE, again.findViewById(R.id.timeText).getVisibility());
    }

    @Test
    public void ruleScreensSetIntroLevelAndCost() throws Exception {
        signIn("13800000002", "组织者");
        // An empty detail stands in for what the create screen would pass, so the rule screen
        // starts with no introduction, level or cost.
        ActiDetailInfo detail = new ActiDetailInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiCreateRuleAct_.class).putExtra("ACTI_DETAIL", detail);
        ActiCreateRuleAct_ rule = open(ActiCreateRuleAct_.class, intent);

        tap(rule.findViewById(R.id.acti_create_rule_desc_rl));
        Intent descIntent = started(rule, ActiCreateRuleDescAct_.class);
        ActiCreateRuleDescAct_ desc = open(ActiCreateRuleDescAct_.class, descIntent);
        ((EditText) desc.findViewById(R.id.acti_create_rule_desc_text)).setText("自带球拍");
        right(desc, R.id.acti_create_rule_desc_nav);
        back(desc, rule, descIntent);
        // The description typed on the child screen is copied into the rule screen's summary row.
        assertEquals("自带球拍", text(rule, R.id.acti_rule_desc_text));

        tap(rule.findViewById(R.id.acti_create_rule_level_rl));
        Intent levelIntent = started(rule, ActiCreateRuleLevelAct_.class);
        ActiCreateRuleLevelAct_ level = open(ActiCreateRuleLevelAct_.class, levelIntent);
        // Choosing level 2 both shows the level row and sets min_level to 2 in the returned
        // detail.
        tap(level.findViewById(R.id.acti_rule_level_2));
        back(level, rule, levelIntent);
        assertEquals(View.VISIBLE, rule.findViewById(R.id.acti_rule_level_text).getVisibility());

        tap(rule.findViewById(R.id.acti_create_rule_money_rl));
        Intent moneyIntent = started(rule, ActiCreateRuleMoneyAct_.class);
        ActiCreateRuleMoneyAct_ money = open(ActiCreateRuleMoneyAct_.class, moneyIntent);
        ((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText("abc");
        right(money, R.id.acti_create_rule_money_nav);
        assertEquals("请输入正确的金额", toastText());
        ((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText("120");
        ((EditText) money.findViewById(R.id.acti_create_rule_money_cost_drink)).setText("30");
        right(money, R.id.acti_create_rule_money_nav);
        back(money, rule, moneyIntent);
        // The summary lists each filled cost on its own line; the unfilled tennis field does not
        // appear.
        assertEquals("场地：120\n饮料：30", text(rule, R.id.acti_rule_money_text));

        tap(rule.findViewById(R.id.layout_public));
        right(rule, R.id.acti_create_rule_nav);
        ActiDetailInfo out = (ActiDetailInfo) shadowOf(rule).getResultIntent().getSerializableExtra("ACTI_DETAIL");
        assertEquals("自带球拍", out.getIntroduction());
        assertEquals(2, out.getMin_level());
        // The total is the sum of the filled costs: 120 for the court plus 30 for drinks gives
        // 150.
        assertEquals(150f, out.getTotal_cost(), 0.01);
        // Switching to the public layout after the default resets the private value to 0 and its
        // label to public.
        assertEquals(0, out.getPrivateValue());
        assertEquals("公开", out.getPrivateStr());
    }

    @Test
    public void editedChallengeKeepsEveryGameOfItsRule() throws Exception {
        signIn("13800000012", "改规则");
        ActiDetailInfo detail = new ActiDetailInfo();
        // Five games are preset in a fixed order; no type button is tapped, so the commit must
        // keep them all.
        java.util.ArrayList<com.alvivia.battlenet.acti.vo.PKDetailInfo> games = new java.util.ArrayList<>();
        for (int type : new int[] {11, 21, 23, 12, 22}) {
            com.alvivia.battlenet.acti.vo.PKDetailInfo game = new com.alvivia.battlenet.acti.vo.PKDetailInfo();
            game.setType(type);
            games.add(game);
        }
        detail.setMatch_list(games);
        CircleActiSettingRuleAct_ rule = open(CircleActiSettingRuleAct_.class, new Intent().putExtra("ACTI_DETAIL", detail));
        tap(rule.findViewById(R.id.circle_acti_setting_commit));
        ActiDetailInfo out = (ActiDetailInfo) shadowOf(rule).getResultIntent().getSerializableExtra("ACTI_DETAIL");
        // The rule string is the game types joined by commas, in list order.
        assertEquals("11,21,23,12,22", out.getRule());
    }

    @Test
    public void challengeAgainstAnotherCircle() throws Exception {
        Map<String, Object> me = signIn("13800000003", "会长甲");
        Map<String, Object> rival = server.createUser("13800000004", "pw", "会长乙");
        Map<String, Object> mine = server.createCircle("甲球会", (String) me.get("user_id"), null);
        Map<String, Object> theirs = server.createCircle("乙球会", (String) rival.get("user_id"), null);
        Map<String, Object> place = court("香坊网球场", 45.70, 126.65);
        // Binding the device while acting as the rival makes the rival's notifications show on
        // this device's main screen, which is opened here and checked at the end.
        MessageCenterTest.actAs(rival);
        MessageCenterTest.bindDevice(); // this device is the rival admin's phone too
        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        // Switches the session back to the challenger before the create screen opens; main stays
        // open in the background.
        MessageCenterTest.actAs(me);

        ActiCreateAct_ act = openCreate(1);
        // ACTI_TYPE 1 makes the team row visible, which is the challenge path.
        assertEquals(View.VISIBLE, act.findViewById(R.id.team_layout).getVisibility());
        tap(act.findViewById(R.id.team_layout));
        Intent settingIntent = started(act, CircleActiSettingAct_.class);
        CircleActiSettingAct_ setting = open(CircleActiSettingAct_.class, settingIntent);
        tap(setting.findViewById(R.id.circle_acti_setting_1_img));
        shadowOf(setting).receiveResult(started(setting, MyCircleAct_.class), Activity.RESULT_OK,
                new Intent().putExtra("CIRCLE_INFO", as(mine, CircleInfo.class)));
        tap(setting.findViewById(R.id.circle_acti_setting_commit));
        // With only the home circle picked, the commit is refused until an opposing circle is
        // chosen.
        assertEquals("请选择出战球会", toastText());
        tap(setting.findViewById(R.id.circle_acti_setting_2_img));
        shadowOf(setting).receiveResult(started(setting, MyCircleAct_.class), Activity.RESULT_OK,
                new Intent().putExtra("CIRCLE_INFO", as(theirs, CircleInfo.class)));
        tap(setting.findViewById(R.id.circle_acti_setting_commit));
        back(setting, act, settingIntent);
        // Once both circles are picked, the create screen shows the pairing in its vs row.
        assertEquals("甲球会 vs 乙球会", text(act, R.id.vsText));

        tap(act.findViewById(R.id.rule_layout));
        Intent ruleIntent = started(act, CircleActiSettingRuleAct_.class);
        CircleActiSettingRuleAct_ rule = open(CircleActiSettingRuleAct_.class, ruleIntent);
        // The type_32 button opens three game slots, filled by the loop below.
        tap(rule.findViewById(R.id.circle_acti_setting_type_32));
        int[] picks = {R.id.circle_acti_setting_pop_group_m, R.id.circle_acti_setting_pop_group_mm, R.id.circle_acti_setting_pop_group_mw};
        for (int i = 0; i < 3; i++) {
            // The loop assumes the three index slot ids are consecutive, so index1 + i reaches
            // each slot in turn.
            tap(rule.findViewById(R.id.circle_acti_setting_index1 + i));
            // Each slot opens a dialog, and the game kind is chosen from it; men's singles, men's
            // doubles and mixed are picked in that order.
            tap(ShadowDialog.getLatestDialog().findViewById(picks[i]));
        }
        tap(rule.findViewById(R.id.circle_acti_setting_commit));
        back(rule, act, ruleIntent);
        // The three picks above are saved as the rule "11,21,23", which the server check below
        // confirms.
        assertEquals("三局二胜", text(act, R.id.ruleLevelText));

        // Same rounding as in the first test: whole minutes, one day ahead.
        pickTime(act, System.currentTimeMillis() / 1000 / 60 * 60 + 86400);
        tap(act.findViewById(R.id.courtLayout));
        shadowOf(act).receiveResult(started(act, CourtListAct_.class), 1001,
                new Intent().putExtra("COURT_SELECTED", as(place, CourtInfo.class)));
        right(act, R.id.navBar);
        assertEquals("约战发起成功！", toastText());
        // A challenge finishes with RESULT_OK for its caller, whereas the group path hands off to
        // the invite screen.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Map<String, Object> a = null;
        // The new challenge is found by its opposing circle id; if none matches, a stays null and
        // the next line fails.
        for (Map<String, Object> each : server.activities.values()) if (theirs.get("circle_id").equals(each.get("opposite_circle_id"))) a = each;
        assertEquals(1, a.get("activity_type"));
        assertEquals("11,21,23", a.get("rule"));
        // A new challenge starts at status 8; the rival's acceptance below moves it to 10.
        assertEquals(8, a.get("status"));

        // the rival admin learns of it from the banner and accepts it
        MessageCenterTest.actAs(rival);
        // The first page of the main screen's top pager carries the notification for the new
        // challenge.
        View banner = ((ViewGroup) main.findViewById(R.id.main_acti_top_vp)).getChildAt(0);
        assertEquals("甲球会向乙球会发起了约战：" + a.get("activity_name"), ((TextView) banner.findViewById(R.id.main_listitem_notification_content)).getText().toString());
        tap(banner);
        // Tapping the banner opens the detail screen, which is followed from the main activity's
        // started Intent.
        ActiDetailAct2_ detail = follow(main, ActiDetailAct2_.class);
        tap(detail.findViewById(R.id.acti_detail_accept));
        assertEquals(10, a.get("status"));
    }

    @Test
    public void editAndDeleteFromTheDetailScreen() throws Exception {
        Map<String, Object> me = signIn("13800000005", "组织者");
        Map<String, Object> circle = server.createCircle("海珠球会", (String) me.get("user_id"), null);
        Map<String, Object> place = court("南岗网球场", 45.72, 126.68);
        // The circle's home court is deliberately set apart from the activity's own location, so
        // the edit screen's court choice can be told apart.
        circle.put("home_id", court("主场", 45.71, 126.67).get("id"));
        circle.put("home_name", "主场");
        Map<String, Object> a = server.createActivity("旧名字", (String) me.get("user_id"), null);
        a.put("circle_id", circle.get("circle_id"));
        a.put("location_id", place.get("id"));
        a.put("location", place.get("name"));
        ActiDetailAct2_ detail = ActiDetailTest.openDetail(a);
        tap(detail.findViewById(R.id.acti_detail_update));
        Intent editIntent = started(detail, ActiCreateAct_.class);
        // The detail screen opens the create screen in edit mode through the MODIFY_FLAG extra.
        assertTrue(editIntent.getBooleanExtra("MODIFY_FLAG", false));
        ActiCreateAct_ edit = open(ActiCreateAct_.class, editIntent);
        // In edit mode the activity's own location is shown, not the circle's home court that a
        // fresh create would apply.
        assertEquals("南岗网球场", text(edit, R.id.courtText));
        assertEquals("旧名字", text(edit, R.id.titleText));
        tap(edit.findViewById(R.id.titleLayout));
        Intent nameIntent = started(edit, ActiCreateTypeNameAct_.class);
        ActiCreateTypeNameAct_ name = open(ActiCreateTypeNameAct_.class, nameIntent);
        ((EditText) name.findViewById(R.id.acti_create_type_name_text)).setText("新名字");
        right(name, R.id.acti_create_type_name_nav);
        back(name, edit, nameIntent);
        right(edit, R.id.navBar);
        assertEquals("活动修改好啦！", toastText());
        assertEquals("新名字", a.get("activity_name"));
        // Renaming leaves the saved location unchanged.
        assertEquals(place.get("id"), a.get("location_id"));
        back(edit, detail, editIntent);
        // The detail screen reloads over Volley once the edit result comes back, so queued
        // requests must run before its model is checked.
        idleVolley();
        assertEquals("新名字", detail.detail.getName());

        // Reopening with the same Intent gives a second edit screen, and the type hint row there
        // serves as the delete action.
        ActiCreateAct_ again = open(ActiCreateAct_.class, editIntent);
        tap(again.findViewById(R.id.type_hint_text));
        confirm();
        assertEquals("删除成功", toastText());
        assertFalse(server.activities.containsKey(a.get("activity_id")));
        back(again, detail, editIntent);
        // A deletion reported back from the edit screen closes the detail screen too.
        assertTrue(detail.isFinishing());
    }
}
