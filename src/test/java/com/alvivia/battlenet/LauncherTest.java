/*
 * Checks how the launcher routes: the screen it starts for a four-letter code, a five-digit code,
 * a malformed or unknown code, a stored session that is renewed or refused, and the two account
 * buttons. submit opens a fresh launcher, types a code and taps join, but leaves the request
 * pending, so each test calls idleVolley itself before reading what was started; malformed codes
 * are refused without a request. Session tests write the user id and token into the app component
 * before opening the launcher, which reads them as it starts.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The launcher screen's jobs: invite codes, a stored session, the login and register buttons. */
public class LauncherTest extends AppHarness {

    /**
     * Leaves the lookup request unsent; the caller decides whether to drain it.
     */
    IndexAct2_ submit(String code) throws InterruptedException {
        IndexAct2_ index = open(IndexAct2_.class, null);
        ((EditText) index.findViewById(R.id.login_code)).setText(code);
        tap(index.findViewById(R.id.login_join));
        return index;
    }

    @Test
    public void theManifestsLauncherStartsWithoutSessionAndHidesShare() throws Exception {
        // Resolves the launcher intent restricted to this package, the way the system picks the
        // start screen, and confirms it is the launcher class under the app's own Application
        // class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(IndexAct2_.class.getName(), launcher.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof BNApplication);
        IndexAct2_ index = open(IndexAct2_.class, launch);
        assertNotNull(index.findViewById(R.id.login_code));
        // With no stored session the share button is gone and nothing is started on open.
        assertEquals(View.GONE, index.findViewById(R.id.share_button).getVisibility());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void letterCodeOpensTheActivity() throws Exception {
        Map<String, Object> owner = server.createUser("13800000001", "x", "老王");
        server.createActivity("周末双打", (String) owner.get("user_id"), "QWER");
        // Upper-casing gives the seeded code exactly, so the launcher receives the letters as
        // stored.
        IndexAct2_ index = submit("qwer".toUpperCase());
        idleVolley();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(GuestJoinAct_.class.getName(), next.getComponent().getClassName());
        GuestJoinAct_ guest = open(GuestJoinAct_.class, next);
        assertEquals("周末双打", ((TextView) guest.findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void digitCodeOpensTheCircle() throws Exception {
        Map<String, Object> admin = server.createUser("13800000002", "x", "阿强");
        Map<String, Object> circle = server.createCircle("珠江网球会", (String) admin.get("user_id"), "24680");
        // The map createCircle returns is the server's live record, so an introduction added
        // afterwards still shows on the circle screen.
        circle.put("introduction", "每周六早上");
        IndexAct2_ index = submit("24680");
        idleVolley();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(GuestJoinCircleAct_.class.getName(), next.getComponent().getClassName());
        GuestJoinCircleAct_ guest = open(GuestJoinCircleAct_.class, next);
        assertEquals("每周六早上", ((TextView) guest.findViewById(R.id.guest_circle_intro)).getText().toString());
        assertEquals("阿强", ((TextView) guest.findViewById(R.id.guest_join_circle_nickname)).getText().toString());
    }

    @Test
    public void malformedCodesAreRefusedBeforeAnyRequest() throws Exception {
        // Three letters, six digits, and a mix of letters and digits: none is four letters or five
        // digits, so each is refused by toast without a request.
        for (String code : new String[] {"ABC", "123456", "AB12"}) {
            submit(code);
            assertEquals("朋友，请输邀请码（4位英文或5位数字）", toastText());
        }
    }

    @Test
    public void unknownCodeReportsTheServerError() throws Exception {
        // Well-formed but never seeded: the server's error is shown as a toast, the loading state
        // is cleared and no screen opens.
        IndexAct2_ index = submit("ZZZZ");
        idleVolley();
        assertEquals("邀请码不存在", toastText());
        assertFalse(loading());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void storedSessionIsRenewedAndOpensMain() throws Exception {
        Map<String, Object> user = server.createUser("13800000003", "x", "小李");
        String userId = (String) user.get("user_id");
        // A real token from the server; after the launcher renews it the stored token must differ
        // from this one, and main is started without an idleVolley call here.
        String token = server.login(userId);
        BNApplication.appComponent.userId().put(userId);
        BNApplication.appComponent.sessionToken().put(token);
        IndexAct2_ index = open(IndexAct2_.class, null);
        assertEquals(View.VISIBLE, index.findViewById(R.id.share_button).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!token.equals(BNApplication.appComponent.sessionToken().get()));
    }

    @Test
    public void refusedRenewalOpensLogin() throws Exception {
        // A user the server does not know and a stale token make renewal fail, which routes to
        // login.
        BNApplication.appComponent.userId().put("nobody");
        BNApplication.appComponent.sessionToken().put("stale");
        IndexAct2_ index = open(IndexAct2_.class, null);
        assertEquals(LoginAct_.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAndRegisterButtonsOpenTheirScreens() throws Exception {
        IndexAct2_ index = open(IndexAct2_.class, null);
        tap(index.findViewById(R.id.login_login));
        assertEquals(LoginAct_.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        tap(index.findViewById(R.id.login_register));
        assertEquals(RegisterAct_.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
