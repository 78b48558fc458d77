/*
 * Drives the circle settings screen as its admin sees it, reached from the circle page through the
 * card tap. `openSettings` must run first in each test: it fills the `me`, `circle` and `mate`
 * fields, which the test then reads to check the fake server's state. The tests edit and save the
 * circle (name, introduction, permission, home court, logo), refuse a blank name, remove a member
 * but not the admin, and hand the admin role to a member picked in `MemberListPickAct_`. Child
 * screens are answered by feeding their result back with `receiveResult`.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.MemberListPickAct_;

import org.junit.Test;

import java.util.Map;

/** The admin's settings of a circle, opened from its page: edit and save, remove a member, hand over admin. */
public class CircleSettingTest extends AppHarness {

    /**
     * The signed-in admin, the circle it owns and one extra member. They are set by `openSettings`
     * and are only valid after it runs.
     */
    Map<String, Object> me;
    Map<String, Object> circle;
    Map<String, Object> mate;

    /** The settings screen as the circle's page opens it for its admin. */
    CircleDetailSettingAct_ openSettings(String phone) throws Exception {
        // Each test passes its own phone number, so users from different tests don't collide.
        me = signIn(phone, "会长");
        circle = server.createCircle("设置球会", (String) me.get("user_id"), null);
        // The circle is made type 2 before the screens open, so the settings screen loads it as
        // that type.
        circle.put("circle_type", 2);
        // The member's phone is the admin's phone with "1" appended, which keeps it distinct
        // within each test.
        mate = server.createUser(phone + "1", "x", "队员甲");
        // After this the member grid holds two people, the admin and `mate`.
        server.circleMembers.get(circle.get("circle_id")).add((String) mate.get("user_id"));
        CircleDetailAct2_ detail = CircleDetailTest.openCircle(circle.get("circle_id"));
        // Tapping the card on the circle page is what starts the settings screen. Its started
        // intent is opened directly so the extras match real use.
        tap(detail.findViewById(R.id.circle_detail_card));
        return open(CircleDetailSettingAct_.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void editsAndSavesWithNewCourtLogoAndRule() throws Exception {
        CircleDetailSettingAct_ act = openSettings("13400000001");
        // The court is created before the court list opens so it appears among the choices.
        Map<String, Object> court = CircleCreateTest.court("二沙岛球场", 0.01);
        // The name field is prefilled from the circle loaded from the server.
        assertEquals("设置球会", ((EditText) act.findViewById(R.id.circle_setting_name)).getText().toString());
        ((EditText) act.findViewById(R.id.circle_setting_name)).setText("新名字");
        ((EditText) act.findViewById(R.id.circle_setting_introduction)).setText("新简介");
        tap(act.findViewById(R.id.circle_setting_permissions_1));
        // Tapping the row toggles its checkbox. That choice is saved below as `permission_rule` 1.
        assertTrue(((android.widget.CheckBox) act.findViewById(R.id.circle_setting_permissions_1_cb)).isChecked());

        tap(act.findViewById(R.id.circle_setting_home));
        Intent courtIntent = CircleCreateTest.next(act, CourtListAct_.class, 1001);
        CourtListAct_ courts = open(CourtListAct_.class, courtIntent);
        // Scans the court list for the created court by name, so the test doesn't depend on list
        // order.
        int at = 0;
        while (!"二沙岛球场".equals(courts.courts.get(at).getName())) at++;
        tap((ListView) courts.findViewById(R.id.court_list), at);
        // The court list's result is handed back to the settings screen by hand, the same way the
        // system would deliver it.
        shadowOf(act).receiveResult(courtIntent, shadowOf(courts).getResultCode(), shadowOf(courts).getResultIntent());
        assertEquals("二沙岛球场", ((TextView) act.findViewById(R.id.circle_setting_home_name)).getText().toString());

        // The logo object is put on the server first, so the saved `image_url` refers to a stored
        // file.
        server.files.put("upload/logo.jpg", new byte[]{1});
        tap(act.findViewById(R.id.circle_detail_setting_img_ll));
        // The logo picker gets the circle id. Its result is simulated with both the public URL and
        // the object name.
        Intent flagIntent = CircleCreateTest.next(act, CirclFlagPickAct_.class, 501);
        assertEquals(circle.get("circle_id"), flagIntent.getStringExtra("CIRCLE_ID"));
        shadowOf(act).receiveResult(flagIntent, Activity.RESULT_OK, new Intent()
                .putExtra("CIRCLE_IMG_URL", "http://app.example/battlenet/upload/logo.jpg").putExtra("CIRCLE_IMG_OBJ_NAME", "upload/logo.jpg"));

        // Saving sends every edited field in one request. The server copy of the circle then holds
        // all five new values.
        tap(act.findViewById(R.id.right_layout));
        assertEquals("修改成功", toastText());
        assertEquals("新名字", circle.get("circle_name"));
        assertEquals("新简介", circle.get("introduction"));
        assertEquals(1, circle.get("permission_rule"));
        assertEquals(court.get("id"), circle.get("home_id"));
        assertEquals("http://app.example/battlenet/upload/logo.jpg", circle.get("image_url"));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // A successful save ends the screen with `RESULT_OK`, so the circle page can refresh.
        assertTrue(act.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        CircleDetailSettingAct_ act = openSettings("13400000002");
        ((EditText) act.findViewById(R.id.circle_setting_name)).setText(" ");
        tap(act.findViewById(R.id.right_layout));
        assertEquals("球会名称不能为空", toastText());
        // The blank name is rejected before any request is queued.
        assertEquals(0, pendingRequests());
    }

    @Test
    public void removesAMemberAfterConfirmButNotTheAdmin() throws Exception {
        CircleDetailSettingAct_ act = openSettings("13400000003");
        GridView grid = act.findViewById(R.id.circle_setting_member_list);
        assertEquals(2, grid.getAdapter().getCount());
        // Grid child 1 is `mate`, the member who is not the admin. Removal happens only after the
        // confirm dialog.
        tap(grid.getChildAt(1).findViewById(R.id.avatar));
        CircleDetailTest.confirm();
        assertEquals("踢除成功", toastText());
        assertFalse(server.circleMembers.get(circle.get("circle_id")).contains(mate.get("user_id")));
        // The grid drops the removed member at once, leaving only the admin.
        assertEquals(1, grid.getAdapter().getCount());

        // Child 0 is now the admin. Removing the admin is refused after confirm and leaves the
        // member set unchanged.
        tap(grid.getChildAt(0).findViewById(R.id.avatar));
        CircleDetailTest.confirm();
        assertEquals("不能移除该成员", toastText());
        assertFalse(loading());
        assertTrue(server.circleMembers.get(circle.get("circle_id")).contains(me.get("user_id")));
    }

    @Test
    public void handsOverAdminThroughMemberListPick() throws Exception {
        CircleDetailSettingAct_ act = openSettings("13400000004");
        // The admin row starts the member picker with request code 203.
        tap(act.findViewById(R.id.circle_setting_admin_ll));
        Intent pickIntent = CircleCreateTest.next(act, MemberListPickAct_.class, 203);
        MemberListPickAct_ pick = open(MemberListPickAct_.class, pickIntent);
        ListView list = pick.findViewById(R.id.member_pick_list);
        // List child 1 is `mate`. The picker returns that member as its result.
        tap(list.getChildAt(1));
        shadowOf(act).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The handover asks for confirmation before the request is sent.
        CircleDetailTest.confirm();
        assertEquals("转移成功", toastText());
        assertFalse(loading());
        assertEquals(mate.get("user_id"), circle.get("admin_id"));
        // After the transfer the admin label shows the new admin's nickname.
        assertEquals("队员甲", ((TextView) act.findViewById(R.id.circle_setting_admin)).getText().toString());
    }
}
