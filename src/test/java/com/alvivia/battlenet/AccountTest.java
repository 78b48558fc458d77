/*
 * Drives the account screens through their own views against a fresh in-process server for each
 * test. The helpers type into fields, tap views and read the next activity a screen started. login
 * and verifiedPhone walk from IndexAct2_ through LoginAct_ or RegisterAct_ and return what the
 * caller checks next. A screen started for a result is opened from its intent, and its result is
 * handed back with receiveResult, so the picker's choice reaches the screen that asked for it. The
 * tests then check toasts, the started screen, the stored userId and session token, and the
 * server's users, sessions and activity members.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.base.CityPickAct_;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.InfoFixAct2_;
import com.alvivia.battlenet.user.LevelPickAct_;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.user.UserImagePickAct_;
import com.alvivia.battlenet.utils.Utils;
import com.alvivia.battlenet.widget.MyLetterListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.smssdk.SMSSDK;

/** Signing in and signing up: login, register with an SMS code, profile, avatar, city and level. */
public class AccountTest extends AppHarness {

    /**
     * Sets the text directly, without the checks tap makes, so the field need not be on screen.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView or EditText by id in an activity; the overload below does the same within a
     * view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity off the shadow's queue, so two calls see two different
     * starts; with none queued it throws instead of returning null.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static LoginAct_ login(String phone, String password) throws InterruptedException {
        IndexAct2_ index = open(IndexAct2_.class, null);
        tap(index.findViewById(R.id.login_login));
        // open copies the launcher's intent through a Parcel, so the login screen gets what
        // Android would hand it.
        LoginAct_ login = open(LoginAct_.class, shadowOf(index).getNextStartedActivity());
        type(login, R.id.login_username_input, phone);
        type(login, R.id.login_password_input, password);
        tap(login.findViewById(R.id.login_btn));
        idleVolley();
        return login;
    }

    /** The register screen from the launcher with a verified phone; returns the InfoFixAct2 intent. */
    static Intent verifiedPhone(String phone, String password) throws InterruptedException {
        IndexAct2_ index = open(IndexAct2_.class, null);
        tap(index.findViewById(R.id.login_register));
        RegisterAct_ reg = open(RegisterAct_.class, shadowOf(index).getNextStartedActivity());
        type(reg, R.id.phone_number, phone);
        type(reg, R.id.password, password);
        tap(reg.findViewById(R.id.send_verification_code));
        idleVolley();
        // The code the SMS SDK issued last, so the check passes.
        type(reg, R.id.verification_code, SMSSDK.getLastCode());
        tap(reg.findViewById(R.id.upgrade));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent RegisterAct_ started once the code was accepted; the caller opens
        // InfoFixAct2_ with it.
        return shadowOf(reg).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() throws Exception {
        // The server keeps the digest, so the login below succeeds only if the app sends
        // Utils.encodePassword of the typed password.
        Map<String, Object> user = server.createUser("15903000001", Utils.encodePassword("secret1"), "老张");
        LoginAct_ login = login("15903000001", "secret1");
        assertEquals(MainActivity.class.getName(), next(login));
        // The id in prefs is the server's, and the stored token is a session that the server maps
        // to that same user.
        assertEquals(user.get("user_id"), BNApplication.appComponent.userId().get());
        assertEquals(user.get("user_id"), server.sessions.get(BNApplication.appComponent.sessionToken().get()));
        assertEquals("老张", UserSession.getCurrentUser().getNickname());
    }

    @Test
    public void loginRefusalsAndPasswordToggle() throws Exception {
        server.createUser("15903000002", Utils.encodePassword("secret2"), "老刘");
        LoginAct_ login = login("15903000002", "wrong");
        // A refused login shows the server's message and starts no screen.
        assertEquals("密码错误", toastText());
        assertNull(shadowOf(login).getNextStartedActivity());

        // An empty password on its own gets the message for both fields empty.
        login = login("15903000002", "");
        assertEquals("用户名和密码为空，请重试", toastText());

        EditText psw = login.findViewById(R.id.login_password_input);
        // The field starts as plain text with no password variation; the first tap adds it and the
        // second takes it away again.
        assertEquals(InputType.TYPE_CLASS_TEXT, psw.getInputType());
        tap(login.findViewById(R.id.login_password_visibility_toggle));
        assertTrue((psw.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        tap(login.findViewById(R.id.login_password_visibility_toggle));
        assertEquals(InputType.TYPE_CLASS_TEXT, psw.getInputType());
    }

    @Test
    public void registerSendsTheSmsCodeWithCountdownAndRefusesWrongCodes() throws Exception {
        // Only the phone matters here: sending a code for a phone that already has an account is
        // refused.
        server.createUser("15903000003", "x", "已注册");
        RegisterAct_ reg = open(RegisterAct_.class, null);
        type(reg, R.id.phone_number, "15903000003");
        tap(reg.findViewById(R.id.send_verification_code));
        idleVolley();
        assertEquals("手机号码已存在，请使用其它号码登陆", toastText());
        type(reg, R.id.phone_number, "5903000003"); // not a mobile number: the server refuses it
        tap(reg.findViewById(R.id.send_verification_code));
        assertEquals("手机号码无效，请确认后重试", toastText());

        type(reg, R.id.phone_number, "15903000004");
        type(reg, R.id.password, "123456");
        tap(reg.findViewById(R.id.send_verification_code));
        idleVolley();
        // After a code is sent the button shows 59s and stays disabled.
        assertEquals("59s", text(reg, R.id.send_verification_code));
        assertFalse(reg.findViewById(R.id.send_verification_code).isEnabled());
        // Moving the looper's clock 61 s on runs the countdown past its end and restores the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", text(reg, R.id.send_verification_code));

        // A made-up code is refused with a toast, and no screen opens.
        type(reg, R.id.verification_code, "99999");
        tap(reg.findViewById(R.id.upgrade));
        assertEquals("验证码错误，请重试", toastText());
        assertNull(shadowOf(reg).getNextStartedActivity());

        // a resent code opens the profile step once
        tap(reg.findViewById(R.id.send_verification_code));
        // Sending again issues a new code; being the last one issued, it is accepted.
        type(reg, R.id.verification_code, SMSSDK.getLastCode());
        // Here the first tap turns the password variation on.
        tap(reg.findViewById(R.id.password_toggle));
        assertTrue((((EditText) reg.findViewById(R.id.password)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        tap(reg.findViewById(R.id.upgrade));
        assertEquals(InfoFixAct2_.class.getName(), next(reg));
        // A second read finds nothing: one accepted code starts InfoFixAct2_ just once.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void registrationRunsThroughProfileAvatarCityAndLevel() throws Exception {
        Intent fix = verifiedPhone("15903000005", "pass123");
        assertEquals(InfoFixAct2_.class.getName(), fix.getComponent().getClassName());
        InfoFixAct2_ info = open(InfoFixAct2_.class, fix);
        // The city starts as the stored last location city.
        assertEquals(BNApplication.appComponent.lastLocationCity().get(), text(info, R.id.user_city_text));
        tap(info.findViewById(R.id.user_fix_next));
        // Next with no nickname is refused with a toast.
        assertEquals("人在江湖漂，怎能无名号", toastText());

        tap(info.findViewById(R.id.user_select_image_btn));
        // The avatar picker is started for a result; the test opens it from that intent and later
        // hands its result back with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        UserImagePickAct_ images = open(UserImagePickAct_.class, pick.intent);
        GridView grid = images.findViewById(R.id.image_pick_gv);
        // Position 3 is the fourth picture, and its tag comes back as the SYS_IMG_RES extra.
        tap(grid, 3);
        assertEquals("sys_user_icon_103", shadowOf(images).getResultIntent().getStringExtra("SYS_IMG_RES"));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(images).getResultIntent());

        tap(info.findViewById(R.id.user_choose_region_btn));
        pick = shadowOf(info).getNextStartedActivityForResult();
        CityPickAct_ cities = open(CityPickAct_.class, pick.intent);
        // A partial pinyin search puts 深圳 first.
        type(cities, R.id.et_search, "shenz");
        ListView list = cities.findViewById(R.id.city_list);
        assertEquals("深圳", ((City) list.getAdapter().getItem(0)).getName());
        // Lets the filtered list lay out its rows before the first one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.getChildAt(0));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("深圳", text(info, R.id.user_city_text));

        type(info, R.id.user_nickname_input, "新侠客");
        // The female choice reaches the server as gender 2.
        tap(info.findViewById(R.id.user_gender_female_container));
        tap(info.findViewById(R.id.user_fix_next));
        Intent levelIntent = shadowOf(info).getNextStartedActivity();
        LevelPickAct_ level = open(LevelPickAct_.class, levelIntent);
        // Finishing on the first page, without moving the pager, gives level 1.
        tap(level.findViewById(R.id.level_finish_btn));
        idleVolley();
        assertEquals(MainActivity.class.getName(), next(level));

        // The saved user is looked up by the id the app stored and holds the choices from all
        // three screens, with 深圳 sent as city code 340.
        Map<String, Object> user = server.users.get(BNApplication.appComponent.userId().get());
        assertEquals("新侠客", user.get("nickname"));
        assertEquals("2", user.get("gender"));
        assertEquals("sys_user_icon_103", user.get("local_pic_name"));
        assertEquals("340", user.get("city_code"));
        assertEquals(1, user.get("jianghu_level"));
        // The new account then signs in with the password typed at registration.
        assertEquals(MainActivity.class.getName(), next(login("15903000005", "pass123")));
    }

    @Test
    public void cityListIsGroupedByInitialWithALetterBarAndFilters() throws Exception {
        CityPickAct_ cities = open(CityPickAct_.class, null);
        ListView list = cities.findViewById(R.id.city_list);
        // Row 0 is a section letter as a String, not a City: the list mixes letter headings with
        // cities.
        assertEquals("B", list.getAdapter().getItem(0));
        MyLetterListView bar = cities.findViewById(R.id.LetterList);
        // The bar takes its size at its first draw; "S" is the 19th of 26 bands.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // y = height × 18.5 / 26 is the middle of band 19: a bar 260 px tall gives 185, between
        // 180 and 190.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, bar.getHeight() * 18.5f / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The list has jumped so that the S heading is the first visible row.
        assertEquals("S", list.getAdapter().getItem(list.getFirstVisiblePosition()));
        // Characters, initials and full pinyin each put 广州 first.
        for (String query : new String[] {"广", "GZ", "guang"}) {
            type(cities, R.id.et_search, query);
            assertEquals("广州", ((City) list.getAdapter().getItem(0)).getName());
        }
        // Clearing the search brings back the grouped list.
        type(cities, R.id.et_search, "");
        assertEquals("B", list.getAdapter().getItem(0));
    }

    /**
     * Linear scan of the server's users by phone; null when none has it.
     */
    static Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> u : server.users.values()) if (phone.equals(u.get("phone_number"))) return u;
        return null;
    }

    @Test
    public void levelPickedStepByStepIsSentAndFromSettingsReturned() throws Exception {
        // The extras RegisterAct_ would hand on, with the password already digested as the app
        // sends it.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", "15903000006");
        params.put("password", Utils.encodePassword("abcdef"));
        params.put("nickname", "四段");
        Intent i = new Intent().putExtra("REGISTER_PARAMS", params);
        LevelPickAct_ level = open(LevelPickAct_.class, i);
        ((android.support.v4.view.ViewPager) level.findViewById(R.id.level_viewpager)).setCurrentItem(3);
        tap(level.findViewById(R.id.level_finish_btn));
        idleVolley();
        // The level sent is the page index plus one: page 3 gives 4.
        assertEquals(4, byPhone("15903000006").get("jianghu_level"));

        // Opened from settings, it sends nothing: the picked level returns in the result and the
        // screen finishes, with page 1 giving 2.
        level = open(LevelPickAct_.class, new Intent().putExtra("IS_FROM_SETTING", true));
        ((android.support.v4.view.ViewPager) level.findViewById(R.id.level_viewpager)).setCurrentItem(1);
        tap(level.findViewById(R.id.level_finish_btn));
        assertEquals(2, shadowOf(level).getResultIntent().getIntExtra("USER_JIANGHU_LEVEL", 0));
        assertTrue(level.isFinishing());
    }

    @Test
    public void guestUpgradeKeepsTheGuestAndCompletesTheProfile() throws Exception {
        Map<String, Object> owner = server.createUser("15903000007", "x", "组织者");
        // An activity under code UQZX, owned by another user, for the guest to join.
        server.createActivity("升级场", (String) owner.get("user_id"), "UQZX");
        GuestJoinAct_ guest = open(GuestJoinAct_.class, GuestJoinTest.fromLauncher("UQZX"));
        type(guest, R.id.guest_acti_nickname, "游客");
        tap(guest.findViewById(R.id.guest_join));
        idleVolley();
        // The guest's id as the app stored it after joining; the later checks compare with it.
        String guestId = BNApplication.appComponent.userId().get();
        // Loads the guest as UserSession's current user, whose session token the upgrade checks
        // read back.
        new UserSession().fetchUserInfo(success -> { });
        idleVolley();

        // IS_UPGRADE turns the register screen into the guest upgrade, labelled 升级.
        RegisterAct_ reg = open(RegisterAct_.class, new Intent().putExtra("IS_UPGRADE", true));
        assertEquals("升级", text(reg, R.id.upgrade));
        type(reg, R.id.phone_number, "15903000008");
        type(reg, R.id.password, "guest99");
        tap(reg.findViewById(R.id.send_verification_code));
        idleVolley();
        type(reg, R.id.verification_code, SMSSDK.getLastCode());
        tap(reg.findViewById(R.id.upgrade));
        idleVolley();
        assertEquals("升级成功", toastText());
        // The upgrade changes the guest's own record instead of making a new user, and the current
        // session still maps to it.
        assertEquals(false, server.users.get(guestId).get("is_guest"));
        assertEquals(guestId, server.sessions.get(UserSession.getCurrentUser().getSession_token()));

        InfoFixAct2_ info = open(InfoFixAct2_.class, shadowOf(reg).getNextStartedActivity());
        type(info, R.id.user_nickname_input, "转正侠客");
        tap(info.findViewById(R.id.user_select_image_btn));
        // Hands back a made-up avatar choice for the picker the button started, without opening
        // the picker.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SYS_IMG_RES", "sys_user_icon_200"));
        tap(info.findViewById(R.id.user_fix_next));
        LevelPickAct_ level = open(LevelPickAct_.class, shadowOf(info).getNextStartedActivity());
        tap(level.findViewById(R.id.level_finish_btn));
        idleVolley();
        // The id is unchanged after the profile and level steps, the nickname lands on the guest's
        // record, and the guest is still among an activity's members.
        assertEquals(guestId, BNApplication.appComponent.userId().get());
        assertEquals("转正侠客", server.users.get(guestId).get("nickname"));
        assertTrue(server.activityMembers.values().stream().anyMatch(m -> m.contains(guestId)));
        // The upgraded phone and password now log in.
        assertNotNull(next(login("15903000008", "guest99")));
    }
}
