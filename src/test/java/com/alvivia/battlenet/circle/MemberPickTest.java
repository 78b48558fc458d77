/*
 * Covers choosing members in MemberPick2Act_ and adding people through AddMemberAct_ and
 * AddOhterMemberAct_. seedMembers signs in a captain, creates a circle and registers the given
 * names as its members. It keeps me and circle in fields and returns the members in the list shape
 * MEMBER_LIST carries. Results are read from the intent each screen sets before finishing, or
 * replayed by hand into the screen that started it. Several checks expect no queued request,
 * showing that a failed validation or a closed screen sends nothing.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.AddMemberAct_;
import com.alvivia.battlenet.base.AddOhterMemberAct_;
import com.alvivia.battlenet.utils.EventBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Picking members (MemberPick2Act), adding members of my circles (base/AddMemberAct) or anyone by phone (base/AddOhterMemberAct). */
public class MemberPickTest extends AppHarness {

    /**
     * Current captain and circle from the latest seedMembers call; each call replaces both.
     */
    Map<String, Object> me;
    Map<String, Object> circle;

    ArrayList<HashMap<String, String>> seedMembers(String phone, String... names) throws Exception {
        me = signIn(phone, "队长");
        circle = server.createCircle("选人球会", (String) me.get("user_id"), null);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // A member's phone is the captain's first nine digits, then 9, then the index:
            // "13100000001" gives "13100000090" and "13100000091".
            String id = (String) server.createUser(phone.substring(0, 9) + "9" + i, "x", names[i]).get("user_id");
            // Added straight to the server's member set of the new circle.
            server.circleMembers.get(circle.get("circle_id")).add(id);
            HashMap<String, String> m = new HashMap<>();
            m.put("member_id", id);
            m.put("nickname", names[i]);
            list.add(m);
        }
        return list;
    }

    Intent pickIntent(ArrayList<HashMap<String, String>> members) {
        // MEMBER_LIST holds an ArrayList of HashMaps, both Serializable, so it travels as one
        // extra.
        return new Intent().putExtra("CIRCLE_ID", (String) circle.get("circle_id")).putExtra("MEMBER_LIST", members);
    }

    @Test
    public void picksSomeOrAllMembers() throws Exception {
        ArrayList<HashMap<String, String>> members = seedMembers("13100000001", "一号", "二号", "三号");
        MemberPick2Act_ act = open(MemberPick2Act_.class, pickIntent(members));
        tap(act.findViewById(R.id.right_layout));
        // Confirming with nothing picked only toasts.
        assertEquals("请点选学员", toastText());
        ListView list = act.findViewById(R.id.member_pick_2_listview);
        tap(list, 0);
        tap(list, 2);
        tap(act.findViewById(R.id.right_layout));
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // Ids and names come back joined by commas, in list order.
        assertEquals(members.get(0).get("member_id") + "," + members.get(2).get("member_id"), result.getStringExtra("MEMBER_PICK_IDS"));
        assertEquals("一号,三号", result.getStringExtra("MEMBER_PICK_NAMES"));

        // A fresh captain and circle for the check-all case.
        act = open(MemberPick2Act_.class, pickIntent(seedMembers("13100000002", "四号", "五号")));
        tap(act.findViewById(R.id.member_pick_2_check_all));
        tap(act.findViewById(R.id.right_layout));
        assertEquals("四号,五号", shadowOf(act).getResultIntent().getStringExtra("MEMBER_PICK_NAMES"));
        // MEMBER_PICK_LIST returns the picked members as a list as well.
        assertEquals(2, ((ArrayList<?>) shadowOf(act).getResultIntent().getSerializableExtra("MEMBER_PICK_LIST")).size());
    }

    @Test
    public void singlePickReturnsAtOnce() throws Exception {
        ArrayList<HashMap<String, String>> members = seedMembers("13100000003", "六号", "七号");
        // Type 1 is single pick: check-all is hidden and one tap returns.
        MemberPick2Act_ act = open(MemberPick2Act_.class, pickIntent(members).putExtra("MEMBER_PICK_TYPE", 1));
        assertEquals(View.GONE, act.findViewById(R.id.member_pick_2_check_all).getVisibility());
        tap((ListView) act.findViewById(R.id.member_pick_2_listview), 1);
        assertTrue(act.isFinishing());
        assertEquals(members.get(1).get("member_id"), shadowOf(act).getResultIntent().getStringExtra("MEMBER_PICK_IDS"));
        // Once closed, the picker no longer reloads on a refresh.
        close(act);
        EventBus.post("CIRCLE_DETAIL_REFRESH", null);
        assertEquals(0, pendingRequests());
    }

    @Test
    public void addsARegisteredPlayerByPhoneIntoTheCircle() throws Exception {
        MemberPick2Act_ pick = open(MemberPick2Act_.class, pickIntent(seedMembers("13100000004", "八号")));
        Map<String, Object> other = server.createUser("13100000044", "x", "外援");
        tap(pick.findViewById(R.id.member_pick_other));
        // CircleCreateTest.next supplies the intent the picker sent toward AddOhterMemberAct_,
        // checked against 10009.
        Intent addIntent = CircleCreateTest.next(pick, AddOhterMemberAct_.class, 10009);
        AddOhterMemberAct_ add = open(AddOhterMemberAct_.class, addIntent);
        assertEquals(View.VISIBLE, add.findViewById(R.id.other_hint).getVisibility());
        ((EditText) add.findViewById(R.id.et_phone)).setText("1310000004");
        tap(add.findViewById(R.id.right_layout));
        assertEquals("请输入正确的手机号", toastText());
        assertEquals(0, pendingRequests());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13100000044");
        tap(add.findViewById(R.id.right_layout));
        assertEquals("添加成功", toastText());
        // The player joins the circle on the server, not just the list.
        assertTrue(server.circleMembers.get(circle.get("circle_id")).contains(other.get("user_id")));
        assertTrue(add.isFinishing());
        tap(add.findViewById(R.id.other_hint));
        // other_hint starts a screen for the same circle.
        assertEquals(circle.get("circle_id"), shadowOf(add).getNextStartedActivity().getStringExtra("CIRCLE_ID"));
        // the pick lists them at once, and they can be picked
        int at = 0;
        while (at < pick.members.size() && !"外援".equals(pick.members.get(at).get("nickname"))) at++;
        // The index found in pick.members is used directly as the tap position.
        tap((ListView) pick.findViewById(R.id.member_pick_2_listview), at);
        tap(pick.findViewById(R.id.right_layout));
        assertEquals(other.get("user_id"), shadowOf(pick).getResultIntent().getStringExtra("MEMBER_PICK_IDS"));
    }

    @Test
    public void registersAnUnknownPhoneAndSignsThemIntoTheActivity() throws Exception {
        seedMembers("13100000005", "九号");
        Map<String, Object> acti = server.createActivity("对抗赛", (String) me.get("user_id"), null);
        String actiId = (String) acti.get("activity_id");
        AddMemberAct_ add = open(AddMemberAct_.class, new Intent().putExtra("ACTI_ID", actiId));
        tap(add.findViewById(R.id.add_member_hint));
        Intent otherIntent = CircleCreateTest.next(add, AddOhterMemberAct_.class, 10009);
        AddOhterMemberAct_ other = open(AddOhterMemberAct_.class, otherIntent);
        ((EditText) other.findViewById(R.id.et_phone)).setText("13100000055");
        tap(other.findViewById(R.id.right_layout));
        // An unregistered number asks for a nickname before going on.
        assertEquals("该号码还未注册，请输入昵称", toastText());
        assertEquals(View.VISIBLE, other.findViewById(R.id.et_nickname).getVisibility());
        tap(other.findViewById(R.id.right_layout));
        assertEquals("请输入昵称", toastText());
        ((EditText) other.findViewById(R.id.et_nickname)).setText("新人");
        // With a nickname set, the account is created.
        tap(other.findViewById(R.id.right_layout));
        Map<String, Object> made = BattleServerAccess.byPhone("13100000055");
        assertEquals("新人", made.get("nickname"));
        assertEquals(made.get("user_id"), shadowOf(other).getResultIntent().getStringExtra("USER_ID"));

        // AddOhterMemberAct_ answers with USER_ID; handing that result to AddMemberAct_ makes it
        // sign the user into the activity.
        shadowOf(add).receiveResult(otherIntent, Activity.RESULT_OK, shadowOf(other).getResultIntent());
        // The sign-in requests are flushed before the toast is read.
        idleVolley();
        assertEquals("添加成功", toastText());
        assertTrue(server.activityMembers.get(actiId).contains(made.get("user_id")));
    }

    @Test
    public void signsTickedMembersOfMyCirclesIn() throws Exception {
        ArrayList<HashMap<String, String>> members = seedMembers("13100000006", "十号");
        // CircleCreateTest.photoLogo gives the circle a logo, which showsLogo later checks on the
        // group row.
        CircleCreateTest.photoLogo(circle);
        String actiId = (String) server.createActivity("友谊赛", (String) me.get("user_id"), null).get("activity_id");
        AddMemberAct_ add = open(AddMemberAct_.class, new Intent().putExtra("ACTI_ID", actiId));
        // Confirming with no one ticked only toasts.
        tap(add.findViewById(R.id.right_layout));
        assertEquals("请选择球友", toastText());
        ExpandableListView list = add.findViewById(R.id.member_list);
        int group = 0;
        while (!"选人球会".equals(((com.alvivia.battlenet.circle.vo.CircleInfo) list.getExpandableListAdapter().getGroup(group)).getName())) group++;
        CircleInviteTest.tick(list, group, 1);
        // The group's flat position comes from its packed position, so the logo check reads the
        // group row itself.
        CircleCreateTest.showsLogo(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), R.id.img_circle_logo);
        tap(add.findViewById(R.id.right_layout));
        assertEquals("添加成功", toastText());
        assertTrue(server.activityMembers.get(actiId).contains(members.get(0).get("member_id")));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    static class BattleServerAccess {
        static Map<String, Object> byPhone(String phone) {
            // Linear scan by phone_number; returns the first match in the map's iteration order,
            // or null if no user has that phone.
            for (Map<String, Object> u : server.users.values()) if (phone.equals(u.get("phone_number"))) return u;
            return null;
        }
    }
}
