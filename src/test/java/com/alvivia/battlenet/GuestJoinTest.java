/*
 * Drives the guest screens through invite codes against the harness's in-memory server. Each test
 * seeds server data, uses fromLauncher to type a code into the launcher and capture the screen it
 * starts, then opens that screen and taps its controls. Network work only settles after
 * idleVolley, so every check of server state or of a started screen follows that call. One test
 * keeps the main screen open first, so that the organizer's banner can be read once the guest has
 * joined.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.message.MessageCenterTest;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;

import org.junit.Test;

import java.util.Map;

/** A guest coming in by invite code: joining an activity, looking at a circle. */
public class GuestJoinTest extends AppHarness {

    /** The screen the launcher opens for a code, as the launcher opens it. */
    static Intent fromLauncher(String code) throws InterruptedException {
        // Opens a fresh launcher with no intent. The returned intent is whatever the launcher
        // started once the code lookup answered, so callers open it to get the activity or circle
        // screen for that code.
        IndexAct2_ index = open(IndexAct2_.class, null);
        ((EditText) index.findViewById(R.id.login_code)).setText(code);
        tap(index.findViewById(R.id.login_join));
        // The launcher only starts the next screen after the lookup response, so the queue has to
        // be drained before reading the started intent.
        idleVolley();
        return shadowOf(index).getNextStartedActivity();
    }

    /**
     * Reads the shown text of the view with this id; the view has to be a TextView or the cast
     * throws.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestJoinsTheShownActivity() throws Exception {
        Map<String, Object> owner = signIn("13900000001", "组织者");
        // Order matters here: the device is bound and main is opened while the organizer is signed
        // in. The user id is then cleared, so the join below runs with no one signed in while main
        // stays alive to receive the notice.
        MessageCenterTest.bindDevice(); // this device is the organizer's phone too
        MainActivity main = open(MainActivity.class, new Intent().putExtra("GET_SESSION_TOKEN_SUCCESS", true));
        BNApplication.appComponent.userId().put(""); // and then the guest's, with no one signed in
        Map<String, Object> acti = server.createActivity("夜场单打", (String) owner.get("user_id"), "GUES");
        GuestJoinAct_ guest = open(GuestJoinAct_.class, fromLauncher("GUES"));
        // With no nickname typed yet, join is refused with the toast asking for a name.
        tap(guest.findViewById(R.id.guest_join));
        assertEquals("人在江湖漂，怎能无名号", toastText());

        ((EditText) guest.findViewById(R.id.guest_acti_nickname)).setText("路人甲");
        // The second avatar decides the gender the server stores, checked below as "2".
        tap(guest.findViewById(R.id.guest_acti_avatar2));
        tap(guest.findViewById(R.id.guest_join));
        idleVolley();
        // The join writes the new guest's id into the app's stored user id, and that id is the key
        // into server.users.
        String guestId = BNApplication.appComponent.userId().get();
        Map<String, Object> user = server.users.get(guestId);
        assertEquals("路人甲", user.get("nickname"));
        assertEquals("2", String.valueOf(user.get("gender")));
        // Members are keyed by the activity id as a string, hence String.valueOf on the map value.
        assertTrue(server.activityMembers.get(String.valueOf(acti.get("activity_id"))).contains(guestId));
        Intent detail = shadowOf(guest).getNextStartedActivity();
        assertEquals(ActiDetailAct2_.class.getName(), detail.getComponent().getClassName());
        assertTrue(guest.isFinishing());
        // the organizer is told, as of a sign-up
        TextView banner = ((ViewGroup) main.findViewById(R.id.main_acti_top_vp)).getChildAt(0).findViewById(R.id.banner_acti_title);
        assertEquals("夜场单打有新人报名：路人甲", banner.getText().toString());
    }

    @Test
    public void noGuestIsMadeBeforeAnActivityIsFound() throws Exception {
        // An empty intent means no activity was loaded, so join stops at the invite-code prompt,
        // no user is added on the server and the screen stays open.
        GuestJoinAct_ guest = open(GuestJoinAct_.class, new Intent());
        int users = server.users.size();
        ((EditText) guest.findViewById(R.id.guest_acti_nickname)).setText("路人乙");
        tap(guest.findViewById(R.id.guest_join));
        idleVolley();
        assertEquals("请输入活动邀请码（4位英文）", toastText());
        assertEquals(users, server.users.size());
        assertTrue(!guest.isFinishing());
    }

    @Test
    public void guestSearchesAnotherCodeAndCloses() throws Exception {
        Map<String, Object> owner = server.createUser("13900000002", "x", "组织者二");
        server.createActivity("早场", (String) owner.get("user_id"), "EARL");
        server.createActivity("晚场", (String) owner.get("user_id"), "LATE");
        // Opened for the first code; a search for the second code then replaces the shown activity
        // name.
        GuestJoinAct_ guest = open(GuestJoinAct_.class, fromLauncher("EARL"));
        ((EditText) guest.findViewById(R.id.guest_acti_invite_code)).setText("LATE");
        tap(guest.findViewById(R.id.guest_acti_search));
        idleVolley();
        assertEquals("晚场", text(guest, R.id.nameText));
        tap(guest.findViewById(R.id.guest_acti_randomize));
        tap(guest.findViewById(R.id.guest_acti_close));
        assertTrue(guest.isFinishing());
    }

    @Test
    public void circleScreenSearchesAgainAndLeadsToAccount() throws Exception {
        Map<String, Object> admin = server.createUser("13900000003", "x", "会长");
        server.createCircle("一号球会", (String) admin.get("user_id"), "11111");
        Map<String, Object> other = server.createCircle("二号球会", (String) admin.get("user_id"), "22222");
        other.put("introduction", "欢迎新人");
        // A four-digit entry is refused locally with a toast, before any request, so no idleVolley
        // is needed; the five-digit code then loads the other circle's introduction.
        GuestJoinCircleAct_ circle = open(GuestJoinCircleAct_.class, fromLauncher("11111"));
        ((EditText) circle.findViewById(R.id.guest_circle_code)).setText("2222");
        tap(circle.findViewById(R.id.guest_circle_join_submit));
        assertEquals("请输入五位数字邀请码", toastText());
        ((EditText) circle.findViewById(R.id.guest_circle_code)).setText("22222");
        tap(circle.findViewById(R.id.guest_circle_join_submit));
        idleVolley();
        assertEquals("欢迎新人", text(circle, R.id.guest_circle_intro));
        tap(circle.findViewById(R.id.join_circle_login));
        // getNextStartedActivity consumes each intent, so every assertion sees only the screen
        // started by the tap just before it.
        assertEquals(LoginAct_.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        tap(circle.findViewById(R.id.join_circle_register));
        assertEquals(RegisterAct_.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        tap(circle.findViewById(R.id.close));
        assertTrue(circle.isFinishing());
        // Closing starts nothing, so the queue of started intents is empty.
        assertNull(shadowOf(circle).getNextStartedActivity());
    }
}
