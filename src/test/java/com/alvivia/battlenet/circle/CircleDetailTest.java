/*
 * Robolectric tests of a circle's detail page cover what an admin, a member, an outsider and a
 * guest see there and can do. Each test seeds users, circles, activities and matches directly in
 * the fake server's maps, signs in, and opens CircleDetailAct2 by CIRCLE_ID. It then taps views
 * and asserts on toasts, on the intents started and on the server maps afterwards. Sub-screens for
 * adding a member or joining are opened with the intent the page started, and their result is
 * handed back with receiveResult. idleVolley then lets the page finish the requests that follow
 * before its state is read.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.AddOhterMemberAct_;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.user.RegisterAct_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** A circle's page: what it shows, its links, follow, join (CircleJoinCircleAct), quit, and the guest prompt. */
public class CircleDetailTest extends AppHarness {

    static CircleDetailAct2_ openCircle(Object circleId) throws Exception {
        // The id arrives as Object from the server maps and is cast to String for the CIRCLE_ID
        // extra.
        return open(CircleDetailAct2_.class, new Intent().putExtra("CIRCLE_ID", (String) circleId));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> type) {
        // Pops the next started activity and checks its class. Starts made for a result also
        // appear here, which is why adminSeesTheCircleAndItsLinks reads the request code
        // afterwards from the for-result list.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Presses the confirm button of the last two-button dialog. */
    static void confirm() throws Exception {
        // The latest dialog is whichever was shown last, so confirm must directly follow the tap
        // that opened the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_dialog_confirm));
    }

    Map<String, Object> circleOf(String adminPhone, String name) {
        // Creates an admin whose nickname is built from the phone, plus a circle they own; nobody
        // is signed in by this helper.
        Map<String, Object> admin = server.createUser(adminPhone, "x", "会长" + adminPhone);
        return server.createCircle(name, (String) admin.get("user_id"), null);
    }

    @Test
    public void adminAddsARegisteredPlayerAndANewNumberByPhoneAsMembers() throws Exception {
        Map<String, Object> me = signIn("13600000009", "会长");
        String id = (String) server.createCircle("添加球会", (String) me.get("user_id"), null).get("circle_id");
        server.createUser("13600000019", "x", "老球友");
        CircleDetailAct2_ detail = openCircle(id);
        // Two people are added through the grid: an existing user, who needs only a phone number,
        // and a new number. For the new number the first save is followed by filling the nickname
        // field and saving again.
        for (String[] who : new String[][] {{"13600000019", null}, {"13600000029", "新球友"}}) {
            GridView grid = detail.memberGroupView.gridView;
            // The grid's last cell is the add entry, and it starts AddOhterMemberAct with request
            // code 10105.
            tap(grid, grid.getCount() - 1);
            Intent addIntent = CircleCreateTest.next(detail, AddOhterMemberAct_.class, 10105);
            AddOhterMemberAct_ add = open(AddOhterMemberAct_.class, addIntent);
            ((EditText) add.findViewById(R.id.et_phone)).setText(who[0]);
            tap(add.findViewById(R.id.right_layout));
            if (who[1] != null) {
                ((EditText) add.findViewById(R.id.et_nickname)).setText(who[1]);
                tap(add.findViewById(R.id.right_layout));
            }
            assertEquals("添加成功", toastText());
            // Only the result code is passed back. idleVolley lets the page finish its requests
            // before the next pass reads the grid again.
            shadowOf(detail).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
            idleVolley();
        }
        // The grid is read again after both passes. Three members plus the add cell make four
        // entries, and the newer addition comes after the older one.
        GridView grid = detail.memberGroupView.gridView;
        assertEquals("新球友", ((Map<?, ?>) grid.getItemAtPosition(2)).get("nickname"));
        assertEquals("老球友", ((Map<?, ?>) grid.getItemAtPosition(1)).get("nickname"));
        assertEquals(4, grid.getCount()); // and 添加
    }

    @Test
    public void adminSeesTheCircleAndItsLinks() throws Exception {
        Map<String, Object> me = signIn("13600000001", "老王");
        // The admin's circle gets an introduction, a rival circle, and an activity against that
        // rival. The activity's match record (type 1, score 6:2, this admin against the rival's
        // admin) feeds the honours list.
        Map<String, Object> c = server.createCircle("天河球会", (String) me.get("user_id"), null);
        String id = (String) c.get("circle_id");
        c.put("introduction", "每周六打球");
        Map<String, Object> rival = circleOf("13600000011", "海珠球会");
        Map<String, Object> acti = server.createActivity("周六约战", (String) me.get("user_id"), null);
        acti.put("circle_id", id);
        acti.put("opposite_circle_id", rival.get("circle_id"));
        Map<String, Object> match = new java.util.HashMap<>();
        match.put("activity_id", acti.get("activity_id"));
        match.put("type", 1);
        match.put("player1", Arrays.asList(me.get("user_id")));
        match.put("player2", Arrays.asList(rival.get("admin_id")));
        match.put("score", "6:2");
        server.matches.put("m" + id, match);
        // four activities push the links below the screen's fold: the page scrolls to them
        for (int i = 2; i <= 4; i++) server.createActivity("周末活动" + i, (String) me.get("user_id"), null).put("circle_id", id);

        CircleDetailAct2_ detail = openCircle(id);
        assertEquals("每周六打球", text(detail, R.id.circle_detail_introduction));
        assertTrue(text(detail, R.id.circle_detail_ower_name).contains("老王"));
        // The test sets no location, so this text comes from the circle record that
        // server.createCircle seeds.
        assertTrue(text(detail, R.id.circle_detail_location).contains("越秀网球场"));
        assertTrue(detail.isAdmin && detail.isMember);
        LinearLayout actis = detail.findViewById(R.id.circle_detail_acti_list);
        // One activity against the rival plus three more from the loop make four rows.
        assertEquals(4, actis.getChildCount());
        LinearLayout honors = detail.findViewById(R.id.circle_detail_acti_honor);
        // The honour row names this circle as winner of the 6:2 match.
        assertEquals("天河球会胜", ((TextView) honors.getChildAt(0).findViewById(R.id.circle_competition_item_winner)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.circle_detail_quit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.circle_detail_enter).getVisibility());

        // An activity row passes the whole ActiInfo, while an honour row passes only ACTI_ID.
        tap(actis.getChildAt(0));
        assertEquals(acti.get("activity_id"), ((ActiInfo) next(detail, ActiDetailAct2_.class).getSerializableExtra("ACTI_INFO")).getId());
        tap(honors.getChildAt(0));
        assertEquals(acti.get("activity_id"), next(detail, ActiDetailAct2_.class).getStringExtra("ACTI_ID"));
        tap(detail.findViewById(R.id.circle_detail_to_rank));
        assertEquals(id, next(detail, CircleRankAct_.class).getStringExtra("CIRCLE_ID"));
        tap(detail.findViewById(R.id.circle_detail_to_rule));
        // The rule link opens WebAct on a charter page fetched through page(). The page must
        // include the name, the admin and the introduction, and must not contain the fee text.
        String charter = page(next(detail, WebAct_.class));
        assertTrue(charter.contains("<h1>天河球会章程</h1><p>会长：老王</p>") && charter.contains("<p>简介：每周六打球</p>") && !charter.contains("会费"));
        tap(detail.findViewById(R.id.circle_detail_invite));
        Intent invite = next(detail, CircleInviteAct_.class);
        assertEquals(id, ((CircleDetailInfo) invite.getSerializableExtra("CIRCLE_DETAIL_INFO")).getCircle_info().getCircle_id());
        // The invite screen also receives the signed-in admin's member record under MEMBER_INFO.
        assertEquals(me.get("user_id"), ((Map<?, ?>) invite.getSerializableExtra("MEMBER_INFO")).get("member_id"));
        tap(detail.findViewById(R.id.circle_detail_comment));
        assertEquals(id, next(detail, CommentAct_.class).getStringExtra("CIRCLE_ID"));
        tap(detail.findViewById(R.id.circle_detail_card));
        Intent setting = next(detail, CircleDetailSettingAct_.class);
        // The card starts the settings screen for a result with request code 9. Here the code is
        // read from the for-result list after next() has already consumed the plain entry.
        assertEquals(9, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        assertEquals(id, ((CircleDetailInfo) setting.getSerializableExtra("CIRCLE_DETAIL_INFO")).getCircle_info().getCircle_id());
    }

    @Test
    public void outsiderFollowsThenJoinsAnOpenCircle() throws Exception {
        String id = (String) circleOf("13600000002", "白云球会").get("circle_id");
        Map<String, Object> me = signIn("13600000012", "小李");
        CircleDetailAct2_ detail = openCircle(id);
        // A non-member sees the follow button, and tapping the card starts nothing.
        assertFalse(detail.isMember);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.circle_detail_follow).getVisibility());
        tap(detail.findViewById(R.id.circle_detail_card));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // Following adds the user to follower_ids and hides the button.
        tap(detail.findViewById(R.id.circle_detail_follow));
        assertEquals("关注成功", toastText());
        assertTrue(((java.util.Set<?>) server.circles.get(id).get("follower_ids")).contains(me.get("user_id")));
        assertEquals(View.GONE, detail.findViewById(R.id.circle_detail_follow).getVisibility());

        tap(detail.findViewById(R.id.circle_detail_enter));
        // Joining uses request code 701. For an open circle the message box is hidden, and saving
        // joins at once with RESULT_OK. Once the page receives that result and reloads, it shows
        // the member's quit button.
        Intent join = next(detail, CircleJoinCircleAct_.class);
        assertEquals(701, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        CircleJoinCircleAct_ joinAct = open(CircleJoinCircleAct_.class, join);
        assertEquals("白云球会", text(joinAct, R.id.join_circle_title));
        assertFalse(joinAct.findViewById(R.id.join_circle_msg).isShown());
        tap(joinAct.findViewById(R.id.right_layout));
        assertTrue(server.circleMembers.get(id).contains(me.get("user_id")));
        assertEquals(Activity.RESULT_OK, shadowOf(joinAct).getResultCode());
        shadowOf(detail).receiveResult(join, Activity.RESULT_OK, shadowOf(joinAct).getResultIntent());
        idleVolley();
        assertTrue(detail.isMember);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.circle_detail_quit).getVisibility());
    }

    @Test
    public void approvalCircleWantsAMessage() throws Exception {
        Map<String, Object> c = circleOf("13600000003", "番禺球会");
        // permission_rule 1 makes the circle need approval. Saving with no message is refused
        // without sending a request. With a message, a join request holding the user and the
        // message is stored, and the user is not made a member.
        c.put("permission_rule", 1);
        Map<String, Object> me = signIn("13600000013", "小张");
        CircleDetailAct2_ detail = openCircle(c.get("circle_id"));
        tap(detail.findViewById(R.id.circle_detail_enter));
        CircleJoinCircleAct_ joinAct = open(CircleJoinCircleAct_.class, next(detail, CircleJoinCircleAct_.class));
        tap(joinAct.findViewById(R.id.right_layout));
        assertEquals("请输入请求信息", toastText());
        assertEquals(0, pendingRequests());
        ((EditText) joinAct.findViewById(R.id.join_circle_msg)).setText("我是小张");
        tap(joinAct.findViewById(R.id.right_layout));
        assertEquals("申请成功", toastText());
        Map<?, ?> request = ((java.util.List<Map<?, ?>>) c.get("join_requests")).get(0);
        assertEquals(me.get("user_id"), request.get("user_id"));
        assertEquals("我是小张", request.get("message"));
        assertFalse(server.circleMembers.get(c.get("circle_id")).contains(me.get("user_id")));
    }

    @Test
    public void memberQuitsAfterConfirm() throws Exception {
        Map<String, Object> c = circleOf("13600000004", "黄埔球会");
        Map<String, Object> me = signIn("13600000014", "小赵");
        server.circleMembers.get(c.get("circle_id")).add((String) me.get("user_id"));
        CircleDetailAct2_ detail = openCircle(c.get("circle_id"));
        // Quitting first asks in a dialog, and membership is unchanged until confirm. After
        // confirm the user is removed and the page finishes.
        tap(detail.findViewById(R.id.circle_detail_quit));
        assertEquals("是否退出球会", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text)).getText().toString());
        assertTrue(server.circleMembers.get(c.get("circle_id")).contains(me.get("user_id")));
        confirm();
        assertEquals("退出成功", toastText());
        assertFalse(server.circleMembers.get(c.get("circle_id")).contains(me.get("user_id")));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adminMayNotQuitAndGuestIsAskedToUpgrade() throws Exception {
        Map<String, Object> me = signIn("13600000005", "会长五");
        Map<String, Object> c = server.createCircle("增城球会", (String) me.get("user_id"), null);
        CircleDetailAct2_ detail = openCircle(c.get("circle_id"));
        // Even after confirming, the admin is refused with a toast and the page stays open.
        tap(detail.findViewById(R.id.circle_detail_quit));
        confirm();
        assertEquals("管理员不能退出球会，请先转让管理员", toastText());
        assertFalse(detail.isFinishing());

        Map<String, Object> guest = signIn("13600000015", "游客");
        // type 2 makes the account a guest on the server. fetchUserInfo reloads the session so the
        // app sees the new type, and idleVolley completes that request before the page is
        // reopened.
        guest.put("type", 2);
        new UserSession().fetchUserInfo(success -> { });
        idleVolley();
        detail = openCircle(c.get("circle_id"));
        // For a guest, join starts nothing and shows a dialog; confirming it opens registration
        // with IS_UPGRADE set.
        tap(detail.findViewById(R.id.circle_detail_enter));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        confirm();
        assertTrue(next(detail, RegisterAct_.class).getBooleanExtra("IS_UPGRADE", false));
    }
}
