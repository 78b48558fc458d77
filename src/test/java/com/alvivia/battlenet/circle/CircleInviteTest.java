/*
 * Robolectric tests cover inviting people to a circle or an activity, and joining from a circle
 * card, all against the fake server. The invite page is reached from a circle's detail page and
 * shows the invite code, name and join rule. It shares text and a page carrying the code, and it
 * opens InviteTennisAct, which lists the user's circles as expandable groups of members to tick.
 * JoinDetailAct is opened with a CircleInfo built by round-tripping a server map through Gson, so
 * the card's fields use the server's JSON keys.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Inviting to a circle (CircleInviteAct, base/InviteTennisAct) and joining from a circle card (JoinDetailAct). */
public class CircleInviteTest extends AppHarness {

    /** Ticks the member at childPosition of group 0 of the invite list. */
    static void tick(ExpandableListView list, int group, int child) throws InterruptedException {
        // The group is expanded first so that its children have flat positions. The packed child
        // position is then converted to the flat list index that tap expects.
        list.expandGroup(group);
        tap(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    @Test
    public void showsTheCodeSharesItAndInvitesFriends() throws Exception {
        Map<String, Object> me = signIn("13300000001", "邀请人");
        Map<String, Object> c = server.createCircle("邀请球会", (String) me.get("user_id"), null);
        // A second circle, holding the friend as a member and given a photo logo, supplies someone
        // to invite and a logo to check.
        Map<String, Object> old = server.createCircle("老球会", (String) me.get("user_id"), null);
        Map<String, Object> friend = server.createUser("13300000011", "x", "老朋友");
        server.circleMembers.get(old.get("circle_id")).add((String) friend.get("user_id"));
        CircleCreateTest.photoLogo(old);

        CircleDetailAct2_ detail = CircleDetailTest.openCircle(c.get("circle_id"));
        tap(detail.findViewById(R.id.circle_detail_invite));
        CircleInviteAct_ invite = open(CircleInviteAct_.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(c.get("invite_code"), ((TextView) invite.findViewById(R.id.circle_invite_key)).getText().toString());
        assertEquals("邀请球会", ((TextView) invite.findViewById(R.id.circle_invite_name)).getText().toString());
        assertEquals("公开，可直接加入", ((TextView) invite.findViewById(R.id.circle_invite_rule)).getText().toString());

        tap(invite.findViewById(R.id.circle_invite_outer));
        // Sharing goes through a chooser whose real share intent sits in EXTRA_INTENT. sharedPage
        // reads the page that the share refers to.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("加入请输入邀请码：" + c.get("invite_code")));
        assertTrue(sharedPage(chooser).contains("<h1>邀请球会</h1><p>加入球会请输入邀请码：" + c.get("invite_code") + "</p>"));

        tap(invite.findViewById(R.id.circle_invite_inner));
        Intent tennisIntent = shadowOf(invite).getNextStartedActivity();
        assertEquals(c.get("circle_id"), tennisIntent.getStringExtra("CIRCLE_ID"));
        InviteTennisAct_ tennis = open(InviteTennisAct_.class, tennisIntent);
        // Sending with nobody ticked is refused and no request is sent.
        tap(tennis.findViewById(R.id.right_layout));
        assertEquals("请选择你想邀请的球友", toastText());
        assertEquals(0, pendingRequests());

        ExpandableListView list = tennis.findViewById(R.id.invite_tennis_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // The two groups are the user's two circles, and the test does not fix their order, so the
        // old circle's group is found by name.
        int group = "老球会".equals(((CircleInfo) list.getExpandableListAdapter().getGroup(0)).getName()) ? 0 : 1;
        tick(list, group, 1);
        // Waits for that group header's logo to load from the uploaded photo as a round, square
        // image.
        CircleCreateTest.showsLogo(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), R.id.circle_logo);
        tap(tennis.findViewById(R.id.right_layout));
        assertEquals("你的邀请已经成功发出", toastText());
        assertTrue(server.circleMembers.get(c.get("circle_id")).contains(friend.get("user_id"))); // the admin's invitees are members
    }

    @Test
    public void invitesFriendsToAnActivity() throws Exception {
        Map<String, Object> me = signIn("13300000002", "活动主");
        Map<String, Object> c = server.createCircle("活动球会", (String) me.get("user_id"), null);
        Map<String, Object> friend = server.createUser("13300000012", "x", "球友乙");
        server.circleMembers.get(c.get("circle_id")).add((String) friend.get("user_id"));
        Map<String, Object> acti = server.createActivity("夜场", (String) me.get("user_id"), null);
        // With ACTI_ID the same screen invites to an activity. The only circle is group 0, and
        // ticking child 1 leaves invitee_ids holding just the friend.
        InviteTennisAct_ tennis = open(InviteTennisAct_.class, new Intent().putExtra("ACTI_ID", (String) acti.get("activity_id")));
        tick(tennis.findViewById(R.id.invite_tennis_list), 0, 1);
        tap(tennis.findViewById(R.id.right_layout));
        assertEquals("你的邀请已经成功发出", toastText());
        assertEquals(java.util.Arrays.asList(friend.get("user_id")), acti.get("invitee_ids"));
    }

    static CircleInfo card(Map<String, Object> circle, int inThisCircle) {
        // The circle map is copied, the card-only fields in_this_circle and member_count are
        // added, and the result is converted through JSON into CircleInfo.
        Map<String, Object> json = new java.util.HashMap<>(circle);
        json.put("in_this_circle", inThisCircle);
        json.put("member_count", 1);
        return new Gson().fromJson(new Gson().toJson(json), CircleInfo.class);
    }

    @Test
    public void joinDetailJoinsOrAppliesAndKnowsMembers() throws Exception {
        Map<String, Object> admin = server.createUser("13300000003", "x", "管理三");
        Map<String, Object> open = server.createCircle("开放球会", (String) admin.get("user_id"), null);
        Map<String, Object> strict = server.createCircle("审核球会", (String) admin.get("user_id"), null);
        strict.put("permission_rule", 1);
        Map<String, Object> me = signIn("13300000013", "申请人");

        // With in_this_circle 0 on an open circle, the button joins at once and then shows the
        // already-joined text.
        JoinDetailAct_ join = open(JoinDetailAct_.class, new Intent().putExtra("CIRCLE_INFO", card(open, 0)));
        assertEquals("开放球会", ((TextView) join.findViewById(R.id.join_detail_name)).getText().toString());
        tap(join.findViewById(R.id.join_detail_join_btn));
        assertEquals("申请成功", toastText());
        assertEquals(View.VISIBLE, join.findViewById(R.id.join_detail_has_join_text).getVisibility());
        assertTrue(server.circleMembers.get(open.get("circle_id")).contains(me.get("user_id")));

        // On the approval circle, the first tap is refused with a toast. The second tap, with a
        // message, stores a join request and does not add the user as a member.
        join = open(JoinDetailAct_.class, new Intent().putExtra("CIRCLE_INFO", card(strict, 0)));
        tap(join.findViewById(R.id.join_detail_join_btn));
        assertEquals("该球会需要管理员审核", toastText());
        ((EditText) join.findViewById(R.id.join_detail_join_msg)).setText("请批准");
        tap(join.findViewById(R.id.join_detail_join_btn));
        assertEquals("请批准", ((List<Map<?, ?>>) strict.get("join_requests")).get(0).get("message"));
        assertFalse(server.circleMembers.get(strict.get("circle_id")).contains(me.get("user_id")));

        // With in_this_circle 1 the card treats the user as a member: the button is disabled and
        // the message box is hidden.
        join = open(JoinDetailAct_.class, new Intent().putExtra("CIRCLE_INFO", card(open, 1)));
        assertFalse(join.findViewById(R.id.join_detail_join_btn).isEnabled());
        assertEquals(View.GONE, join.findViewById(R.id.join_detail_join_msg).getVisibility());
    }
}
