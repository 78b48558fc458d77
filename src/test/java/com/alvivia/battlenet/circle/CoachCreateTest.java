/*
 * Walks through creating a coach circle on the coach creation screen, which opens an editor for
 * each part and gathers their results. The coach profile is created first through the verification
 * screen and a direct server call. Then the base info, student levels and fee editors each run and
 * hand their result back through `editor` and `handBack`. Finally the test checks the circle saved
 * on the fake server and the invite screen that follows. `editor` only peeks at the started
 * request and `handBack` pops it, so each editor must be opened with `editor` and then closed with
 * `handBack`, in that order.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.circle.vo.CourtInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** Creating a coach circle: base info, student levels and fee in their editors, then the invite screen. */
public class CoachCreateTest extends AppHarness {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the right button inside the nav bar whose id is given, the submit action on these
     * screens.
     */
    static void clickRight(Activity a, int nav) throws Exception {
        tap(a.findViewById(nav).findViewById(R.id.right_layout));
    }

    /** Opens the editor the creation screen started, lets it work, hands its result back. */
    static <T extends Activity> T editor(CircleCreateCoachAct_ create, Class<T> type) throws Exception {
        // Peeks without consuming, so that `handBack` can later pop the same request and answer
        // it.
        Intent started = shadowOf(create).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    static void handBack(CircleCreateCoachAct_ create, Activity editor) {
        // The editor must have finished itself before its result is passed back.
        assertTrue(editor.isFinishing());
        Intent started = shadowOf(create).getNextStartedActivityForResult().intent;
        // Gives the creation screen the editor's own result code and data, as the system would on
        // return.
        shadowOf(create).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void coachCreatesCircleAndSharesItsCode() throws Exception {
        String me = (String) signIn("13700000011", "王教练").get("user_id");
        CircleCreateCoachAct_ create = open(CircleCreateCoachAct_.class, new Intent());
        clickRight(create, R.id.btn_create_coach_next);
        // Going on before any coach info exists is refused with a toast.
        assertEquals("请先提交教练谁信息哦", toastText());

        tap(create.findViewById(R.id.btn_create_circle_coach_done));
        Intent approve = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(CircleCreateCoachApproveAct_.class.getName(), approve.getComponent().getClassName());
        CircleCreateCoachApproveAct_ a = open(CircleCreateCoachApproveAct_.class, approve);
        ((EditText) a.findViewById(R.id.circle_create_coach_approve_name)).setText("王力");
        ((EditText) a.findViewById(R.id.circle_create_coach_approve_idcard)).setText("440100198001011234");
        clickRight(a, R.id.circle_create_coach_approve_nav);
        // The first application is refused without photos. The profile is made through the API
        // below instead of through this screen.
        assertEquals("请上传手持证件照", toastText()); // a first application wants its photos (CoachApproveTest sends them)
        com.alvivia.battlenet.comment.CommentTest.api("coach/create_coach_profile", server.users.get(me),
                "real_name", "王力", "identity_card_number", "440100198001011234");
        // The creation screen reloads the coach's state when the verification screen reports
        // `RESULT_OK`, even with no data.
        shadowOf(create).receiveResult(approve, Activity.RESULT_OK, null);
        // Lets the queued reload reply arrive, so the coach name and pending status are shown.
        idleVolley();
        assertEquals("王力", text(create, R.id.txt_coach_name));
        assertEquals("[教练资格等待审核中]", text(create, R.id.txt_coach_verified_status));

        tap(create.findViewById(R.id.btn_coach_info_edit));
        CircleCreateCoachBaseAct_ base = editor(create, CircleCreateCoachBaseAct_.class);
        ((EditText) base.findViewById(R.id.circle_create_coach_base_name)).setText("王力网球课");
        clickRight(base, R.id.circle_create_coach_base_nav);
        // Submitting the base info without a home court is refused.
        assertEquals("请把最常去的球场设定为主场", toastText());
        tap(base.findViewById(R.id.circle_create_coach_base_home_btn));
        CourtInfo court = new CourtInfo();
        court.setId("c711");
        court.setName("二沙岛网球场");
        court.setAddressStr("二沙岛");
        // Answers the court picker the base editor started with the chosen court.
        shadowOf(base).receiveResult(shadowOf(base).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("COURT_SELECTED", court));
        ((EditText) base.findViewById(R.id.circle_create_coach_base_introduction)).setText("零基础入门");
        clickRight(base, R.id.circle_create_coach_base_nav);
        handBack(create, base);
        assertEquals("王力网球课", text(create, R.id.txt_coach_circle_name));

        tap(create.findViewById(R.id.btn_coach_rules_edit));
        CircleCreateCoachLevelAct_ level = editor(create, CircleCreateCoachLevelAct_.class);
        clickRight(level, R.id.circle_create_coach_nav);
        assertEquals("请点击选择适用的等级", toastText());
        tap(level.findViewById(R.id.circle_create_coach_level_05));
        tap(level.findViewById(R.id.circle_create_coach_level_20));
        clickRight(level, R.id.circle_create_coach_nav);
        handBack(create, level);
        // The chosen levels are shown comma-joined, in the order they were tapped.
        assertEquals("级别：0.5,2.0", text(create, R.id.txt_coach_level));

        tap(create.findViewById(R.id.btn_coach_money_edit));
        CircleCreateCoachMoneyAct_ money = editor(create, CircleCreateCoachMoneyAct_.class);
        ((EditText) money.findViewById(R.id.circle_create_coach_money_text)).setText("300");
        // The checkbox's label text is what ends up in the fee string.
        assertEquals("不包含场馆费用", text(money, R.id.circle_create_coach_money_cover_court_n_cb));
        tap(money.findViewById(R.id.circle_create_coach_money_cover_court_n_cb));
        clickRight(money, R.id.circle_create_coach_money_nav);
        handBack(create, money);
        // The fee string is the amount with its unit, then the checked label, each followed by a
        // semicolon.
        assertEquals("300元;不包含场馆费用;", text(create, R.id.txt_coach_fee));

        clickRight(create, R.id.btn_create_coach_next);
        Map<String, Object> circle = null;
        // Finds the new circle by name. If more than one matches the last wins, and if none match
        // `circle` stays null and the asserts below fail.
        for (Map<String, Object> c : server.circles.values()) if ("王力网球课".equals(c.get("circle_name"))) circle = c;
        // Coach circles are type 3, with the creator as admin and the editors' values stored as
        // they were given.
        assertEquals(3, circle.get("circle_type"));
        assertEquals(me, circle.get("admin_id"));
        assertEquals("c711", circle.get("home_id"));
        assertEquals(Arrays.asList("0.5", "2.0"), circle.get("required_level"));
        assertEquals("300元;不包含场馆费用;", circle.get("fee"));
        // Creation closes this screen and starts the invite screen in its place.
        assertTrue(create.isFinishing());

        Intent next = shadowOf(create).getNextStartedActivity();
        CircleCreateCoachInviteAct_ invite = open(CircleCreateCoachInviteAct_.class, next);
        // The invite screen shows the circle's own invite code.
        assertEquals(circle.get("invite_code"), text(invite, R.id.circle_create_coach_invite_code));
        assertEquals("教练：王力", text(invite, R.id.circle_create_coach_invite_name));
        assertEquals("学员条件：0.5,2.0", text(invite, R.id.circle_create_coach_invite_level));
        tap(invite.findViewById(R.id.circle_create_coach_invite_outside));
        Intent share = shadowOf(invite).getNextStartedActivity();
        // Sharing outside the app goes through the system chooser, and the wrapped text includes
        // the invite code.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("加入请输入邀请码：" + circle.get("invite_code")));
        tap(invite.findViewById(R.id.circle_create_coach_invite_inner));
        Intent friends = shadowOf(invite).getNextStartedActivity();
        // Inviting inside the app opens the friend invite screen for this circle.
        assertEquals(InviteTennisAct_.class.getName(), friends.getComponent().getClassName());
        assertEquals(circle.get("circle_id"), friends.getStringExtra("CIRCLE_ID"));
        clickRight(invite, R.id.circle_create_coach_invite_nav);
        // The invite screen's right button just closes it.
        assertTrue(invite.isFinishing());
    }
}
