/*
 * Drives the new-activity invite screen and the activity search screen under Robolectric, against
 * the server object the harness provides. Each test signs in its own phone number, seeds
 * activities (and, for search, courts) straight into the server's maps, then opens the screen with
 * the extras its real caller would pass. The tests check what each screen shows, what it starts
 * and what it toasts. The invite test also fetches the shared page, checking that an invite code
 * is found in any letter case and that an unknown one finds no page.
 */
package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileNotFoundException;
import java.util.Map;

/** The invite screen of a new activity and the activity search. */
public class ActiInviteSearchTest extends ActiTestBase {

    @Test
    public void inviteScreenShowsTheCodeInvitesAndShares() throws Exception {
        // signIn hands back the server's user record; its user_id becomes the organizer of the
        // activity created next.
        Map<String, Object> me = signIn("13500000001", "组织者");
        // The third argument is the invite code, which the invite screen is expected to show
        // exactly as given.
        Map<String, Object> a = server.createActivity("新活动", (String) me.get("user_id"), "NEWA");
        // as ActiCreateSuccessCallback opens it, with the detail it made
        ActiDetailInfo detail = as(a, ActiDetailInfo.class);
        // The screen reads everything it shows from the serialized ActiDetailInfo under
        // ACTI_DETAIL, so the code must already be inside the detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiInviteAct_.class).putExtra("ACTI_DETAIL", detail);
        ActiInviteAct_ invite = open(ActiInviteAct_.class, intent);
        assertEquals("NEWA", text(invite, R.id.acti_invite_key));
        tap(invite.findViewById(R.id.invate_in_friends));
        // Inviting in-app friends passes on only the activity id, under ACTI_ID.
        assertEquals(a.get("activity_id"), started(invite, InviteTennisAct_.class).getStringExtra("ACTI_ID"));
        tap(invite.findViewById(R.id.invate_out_friends));
        // Sharing to outside friends starts a chooser, and the share intent with its text rides
        // inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("活动邀请码：NEWA"));
        // the address a friend receives shows the activity and its code, whichever case the code is in
        assertTrue(sharedPage(chooser).contains("<h1>新活动</h1><p>报名活动请输入邀请码：NEWA</p>"));
        // The page address is taken as the last space-separated token of the share text, so this
        // holds only while the link ends the message.
        String address = text.substring(text.lastIndexOf(' ') + 1);
        // Swapping the code to lower case in the address must still find the same page.
        assertTrue(fetch(address.replace("NEWA", "newa")).contains("<h1>新活动</h1>"));
        // An unknown code finds no page, which fetch surfaces as FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> fetch(address.replace("NEWA", "ZZZZ")));
    }

    /**
     * Places an activity record at a court, with a start time in seconds and a status. The map is
     * changed in place and the same map is returned, so a caller can chain one more put on it. The
     * record stays live in the server, so later queries see the change.
     */
    static Map<String, Object> at(Map<String, Object> a, Map<String, Object> court, long start, int status) {
        a.put("location_id", court.get("id"));
        a.put("location", court.get("name"));
        a.put("start_time", start);
        a.put("status", status);
        return a;
    }

    /**
     * Counts the rows the result list currently holds, which is what survives the filter panel.
     */
    static int rows(ActiSearchAct_ search) {
        LinearLayout list = search.findViewById(R.id.acti_search_result_list);
        return list.getChildCount();
    }

    @Test
    public void searchListsTheTimeWindowFiltersAndOpens() throws Exception {
        Map<String, Object> me = signIn("13500000002", "球友");
        String uid = (String) me.get("user_id");
        Map<String, Object> near = court("近处球场", 30.25, 120.15);
        Map<String, Object> far = court("远处球场", 39.90, 116.40);
        // Start time in seconds, three days ahead: now plus 3 × 86400 = 259200 s.
        long day = System.currentTimeMillis() / 1000 + 3 * 86400;
        // Five activities from one organizer: in the window and open (status 1), in the window
        // with status 3, ten days outside the window, at the distant court, and marked private.
        at(server.createActivity("窗口内", uid, null), near, day, 1);
        at(server.createActivity("进行中", uid, null), near, day, 3);
        at(server.createActivity("窗口外", uid, null), near, day + 10 * 86400, 1);
        at(server.createActivity("北京场", uid, null), far, day, 1);
        at(server.createActivity("私密场", uid, null), near, day, 1).put("private", 1);
        // The last location is stored as strings, one hundredth of a degree from the near court.
        BNApplication.appComponent.lastLocationX().put("30.26");
        BNApplication.appComponent.lastLocationY().put("120.16");

        // as CircleCoachSettingAct opens it in mode 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiSearchAct_.class);
        // The window runs one hour either side of the start; seconds are multiplied by 1000
        // because formatTime takes milliseconds.
        intent.putExtra("START_TIME", DateUtils.formatTime((day - 3600) * 1000, "yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("END_TIME", DateUtils.formatTime((day + 3600) * 1000, "yyyy-MM-dd HH:mm:ss"));
        ActiSearchAct_ search = open(ActiSearchAct_.class, intent);
        // Both lists hold three of the five seeded activities; these assertions fix the count, not
        // which three.
        assertEquals(3, search.nearActivities.size());
        assertEquals(3, search.allActivities.size());

        tap(search.findViewById(R.id.acti_search_filter_btn));
        // the boxes sit on a panel, not on the dimmed list
        assertNotNull(((View) ShadowDialog.getLatestDialog().findViewById(R.id.acti_search_fitler_ing).getParent()).getBackground());
        // Ticking this box and confirming the dialog cuts the visible rows to two.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.acti_search_fitler_ing));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_np_ok));
        assertEquals(2, rows(search));

        tap(((LinearLayout) search.findViewById(R.id.acti_search_result_list)).getChildAt(0));
        // Tapping a row opens the detail screen with the row's ActiInfo under ACTI_INFO.
        ActiInfo info = (ActiInfo) started(search, ActiDetailAct2_.class).getSerializableExtra("ACTI_INFO");
        // The row order is not pinned, so the first row may be either of the two activities left.
        assertTrue(info.getName().equals("窗口内") || info.getName().equals("窗口外"));
    }

    @Test
    public void searchFindsAnActivityByItsCode() throws Exception {
        Map<String, Object> me = signIn("13500000003", "球友");
        Map<String, Object> a = server.createActivity("码上找", (String) me.get("user_id"), "FIND");
        ActiSearchAct_ search = open(ActiSearchAct_.class, new Intent(RuntimeEnvironment.getApplication(), ActiSearchAct_.class));
        // Switches the screen into invite-code mode before the code box is used.
        tap(search.findViewById(R.id.acti_search_code_btn));
        ((EditText) search.findViewById(R.id.acti_search_code)).setText("FIN");
        tap(search.findViewById(R.id.acti_search_btn));
        // A three-letter code is refused locally with a toast.
        assertEquals("请输入活动邀请码（4位英文）", toastText());
        ((EditText) search.findViewById(R.id.acti_search_code)).setText("ZZZZ");
        tap(search.findViewById(R.id.acti_search_btn));
        // A well-formed code that matches no activity gets a different toast.
        assertEquals("邀请码不存在", toastText());
        ((EditText) search.findViewById(R.id.acti_search_code)).setText("find");
        tap(search.findViewById(R.id.acti_search_btn));
        // The lower-case entry finds the activity seeded with the upper-case code, and its detail
        // arrives under ACTI_DETAIL.
        ActiDetailInfo found = (ActiDetailInfo) started(search, ActiDetailAct2_.class).getSerializableExtra("ACTI_DETAIL");
        assertEquals(a.get("activity_id"), found.getActivity_id());
    }
}
