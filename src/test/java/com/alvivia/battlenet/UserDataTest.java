/*
 * Exercises the signed-in user's own screens against the harness server. Each test signs in, seeds
 * users and matches, opens a screen and moves on with follow, then checks both what is shown and
 * the server's maps. Picker screens are not run: their results are delivered with receiveResult,
 * and action dialogs are answered with tapAction. The match helper writes records straight into
 * server.matches, which the data, partner and history screens read.
 */
package com.alvivia.battlenet;

import static com.alvivia.battlenet.AccountTest.text;
import static com.alvivia.battlenet.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.CircleCreateAct2_;
import com.alvivia.battlenet.circle.CircleCreateCoachApproveAct_;
import com.alvivia.battlenet.comment.CommentTest;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.MainSettingAct_;
import com.alvivia.battlenet.user.MyDataAct_;
import com.alvivia.battlenet.user.MyDataWithParterAct_;
import com.alvivia.battlenet.user.MyPkListAct_;
import com.alvivia.battlenet.user.PickPartnerAct_;
import com.alvivia.battlenet.user.PswSettingAct_;
import com.alvivia.battlenet.user.UserImagePickAct_;
import com.alvivia.battlenet.user.UserSettingAct_;
import com.alvivia.battlenet.utils.Utils;
import com.alvivia.battlenet.utils.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The signed-in user's own screens: settings, password, logout, data, partners and match history. */
public class UserDataTest extends AppHarness {

    static String id(Map<String, Object> user) {
        return (String) user.get("user_id");
    }

    /** A played match as the match screens record it; score is player1's side first. */
    static void match(String score, long finish, String[] side1, String[] side2) {
        // For example, the first match finishing at 50 gets the id m1-50. type is the size of
        // side1, so 1 means singles and 2 means doubles.
        Map<String, Object> m = new LinkedHashMap<>();
        String matchId = "m" + (server.matches.size() + 1) + "-" + finish;
        m.put("id", matchId);
        m.put("type", side1.length);
        m.put("player1", Arrays.asList(side1));
        m.put("player2", Arrays.asList(side2));
        m.put("score", score);
        m.put("finish_time", finish);
        server.matches.put(matchId, m);
    }

    /**
     * Taps, asserts that the started intent names the given class, then opens that class with the
     * same intent; if nothing was started, the getComponent call throws.
     */
    static <T extends Activity> T follow(Activity from, int clickId, Class<T> type) throws InterruptedException {
        tap(from.findViewById(clickId));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Taps the button of the open action dialog that carries this word. */
    static void tapAction(String word) throws InterruptedException {
        // Only the latest dialog is searched, and children are compared by exact text; the first
        // match is tapped, and if none matches an AssertionError names the word.
        ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(R.id.action_layout);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (word.equals(((TextView) actions.getChildAt(i)).getText().toString())) {
                tap(actions.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + word);
    }

    @Test
    public void settingsSaveTheEditedProfile() throws Exception {
        Map<String, Object> me = signIn("15903100001", "设置前");
        MyDataAct_ data = open(MyDataAct_.class, new Intent());
        UserSettingAct_ settings = follow(data, R.id.view_user_image, UserSettingAct_.class);
        // The phone row is not editable; its value is read from the row's hint text.
        assertEquals("15903100001", text(settings.findViewById(R.id.phone), R.id.hint_tv));
        ((EditText) settings.findViewById(R.id.nickname).findViewById(R.id.input_tv)).setText("设置后");
        ((EditText) settings.findViewById(R.id.email).findViewById(R.id.input_tv)).setText("a@b.cn");
        tap(settings.findViewById(R.id.gender));
        tapAction("女");
        tap(settings.findViewById(R.id.level));
        // The level screen is never run: its result is handed back with level 3, which the save
        // stores as jianghu_level 3.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("USER_JIANGHU_LEVEL", 3));
        tap(settings.findViewById(R.id.city));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CITY_PICKED", new com.alvivia.battlenet.base.vo.City(131, "北京", "BJ", "BEIJING")));
        tap(settings.findViewById(R.id.user_image_view));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SYS_IMG_RES", "sys_user_icon_205"));
        // Saving goes through the nav bar's right button; after the queue drains, both the server
        // record and the session's current user carry the new nickname.
        tap(settings.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        idleVolley();
        assertEquals("已保存", toastText());
        assertEquals("设置后", me.get("nickname"));
        assertEquals("2", me.get("gender"));
        assertEquals("a@b.cn", me.get("email"));
        assertEquals("131", me.get("city_code"));
        assertEquals(3, me.get("jianghu_level"));
        assertEquals("sys_user_icon_205", me.get("local_pic_name"));
        assertEquals("设置后", UserSession.getCurrentUser().getNickname());

        tap(settings.findViewById(R.id.app_enrollment_container));
        assertEquals(CircleCreateAct2_.class.getName(), AccountTest.next(settings));
        tap(settings.findViewById(R.id.app_about_container));
        assertEquals(CircleCreateCoachApproveAct_.class.getName(), AccountTest.next(settings));
    }

    @Test
    public void photoFromTheGalleryIsCroppedAndUploadedAsTheUsersPicture() throws Exception {
        Map<String, Object> me = signIn("15903100002", "拍照");
        UserSettingAct_ settings = open(UserSettingAct_.class, new Intent());
        UserImagePickAct_ pick = follow(settings, R.id.user_image_view, UserImagePickAct_.class);
        GridView grid = pick.findViewById(R.id.image_pick_gv);
        tap(grid, 0);
        tapAction("拍照");
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(pick).getNextStartedActivity().getAction());

        tap(grid, 0);
        tapAction("从相册选择");
        // The gallery file sits in the same folder as tempImagePath2; delivering it starts a crop
        // intent whose data path is that same file.
        File picked = new File(ImageConfig.tempImagePath2).getParentFile();
        picked.mkdirs();
        picked = new File(picked, "picked.jpg");
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(pick).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked.getPath(), crop.getData().getPath());
        // The crop output is read from tempImagePath1, so a JPEG is written there before the crop
        // result is delivered.
        CommentTest.writeJpeg(new File(ImageConfig.tempImagePath1));
        shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload finishes off the main thread, so this polls up to 500 times at 10 ms, about
        // five seconds, idling the main looper until pick sets its result.
        for (int i = 0; i < 500 && shadowOf(pick).getResultIntent() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("上传成功", toastText());
        assertEquals("https", schemeOf("upload_picture"));
        String photo = (String) me.get("pic_url");
        assertEquals(photo, shadowOf(pick).getResultIntent().getStringExtra("USER_IMG_URL"));
        // server.files is keyed by the served path without its base prefix, so the prefix is
        // stripped before the lookup.
        assertTrue(server.files.containsKey(photo.replace("http://app.example/battlenet/", "")));

        // The settings screen shows the served photo, and so does a later screen (from the loader's memory).
        shadowOf(settings).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertTrue(showsPhoto(settings.findViewById(R.id.user_image_view).findViewById(R.id.user_img_img), photo));
        MyDataAct_ data = open(MyDataAct_.class, new Intent());
        assertTrue(showsPhoto(data.findViewById(R.id.view_user_image).findViewById(R.id.user_img_img), photo));

        // A built-in picture chosen and saved afterwards replaces the photo on a later screen too.
        tap(settings.findViewById(R.id.user_image_view));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SYS_IMG_RES", "sys_user_icon_205"));
        tap(settings.findViewById(R.id.navigation_bar).findViewById(R.id.right_layout));
        data = open(MyDataAct_.class, new Intent());
        // Saving a built-in picture afterwards replaces the photo, so a fresh data screen no
        // longer shows it.
        assertFalse(showsPhoto(data.findViewById(R.id.view_user_image).findViewById(R.id.user_img_img), photo));
    }

    @Test
    public void mainSettingsChangePasswordShowAboutAndLogOut() throws Exception {
        Map<String, Object> me = signIn("15903100003", "设置");
        // Stored in the same encoded form the app produces, so the old-password check can match.
        server.passwords.put(id(me), Utils.encodePassword("oldpass"));
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab_2));
        MainSettingAct_ setting = follow(main, R.id.main_nav_share, MainSettingAct_.class);

        PswSettingAct_ psw = follow(setting, R.id.btn_pswsettings, PswSettingAct_.class);
        View save = psw.findViewById(R.id.psw_navigation_bar).findViewById(R.id.nav_right_view);
        // Each row holds the old, new and confirm entries and the expected toast: too short, not
        // matching, wrong old password, then success. The successful row must come last because it
        // changes the stored password and closes the screen.
        String[][] tries = {{"oldpass", "12345", "12345", "输入密码[6-20位]\n"}, {"oldpass", "123456", "654321", "新密码不一致"},
                {"wrong1", "123456", "123456", "原密码错误"}, {"oldpass", "newpass", "newpass", "密码修改成功"}};
        for (String[] t : tries) {
            ((EditText) psw.findViewById(R.id.old_password).findViewById(R.id.input_tv)).setText(t[0]);
            ((EditText) psw.findViewById(R.id.new_password).findViewById(R.id.input_tv)).setText(t[1]);
            ((EditText) psw.findViewById(R.id.confirm_password).findViewById(R.id.input_tv)).setText(t[2]);
            tap(save);
            assertEquals(t[3], toastText());
        }
        assertEquals(Utils.encodePassword("newpass"), server.passwords.get(id(me)));
        assertTrue(psw.isFinishing());

        follow(setting, R.id.btn_about, AboutAct_.class);

        // Read before logout so the test can check that the server dropped this session and the
        // stored user id was emptied.
        String token = BNApplication.appComponent.sessionToken().get();
        tap(setting.findViewById(R.id.btn_logout));
        idleVolley();
        assertEquals(IndexAct2_.class.getName(), AccountTest.next(setting));
        assertNull(server.sessions.get(token));
        assertEquals("", BNApplication.appComponent.userId().get());
    }

    @Test
    public void myDataShowsStatsFromThePlayedMatchesAndPreviews() throws Exception {
        Map<String, Object> me = signIn("15903100004", "统计");
        Map<String, Object> rival = server.createUser("15903100005", "x", "对手");
        String[] mine = {id(me)};
        String[] theirs = {id(rival)};
        match("6:1", 50, theirs, mine);
        match("6:1", 60, mine, theirs);
        match("6:3", 100, mine, theirs);
        match("6:4", 200, theirs, mine);
        match("2:6", 300, theirs, mine);
        match("1:6", 400, theirs, mine);
        MyDataAct_ data = open(MyDataAct_.class, new Intent());
        assertEquals("统计", text(data, R.id.lb_nickname));
        assertEquals("2", text(data, R.id.lb_winning_streak));
        assertEquals("4", text(data, R.id.lb_total_success));
        assertEquals("6", text(data, R.id.lb_total_pk));
        assertEquals("66%", text(data, R.id.lb_success_turnover));

        tap(data.findViewById(R.id.navi_bar).findViewById(R.id.right_layout));
        idleVolley();
        Intent web = shadowOf(data).getNextStartedActivity();
        assertEquals(WebAct_.class.getName(), web.getComponent().getClassName());
        assertEquals("统计的江湖战绩", web.getStringExtra("WEB_ACT_TITLE"));
        assertTrue(share(web).contains("<h1>统计的江湖战绩</h1><p>总场次：6</p><p>胜场：4</p><p>最长连胜：2</p><p>近期胜率：66%</p>"));

        MyDataAct_ other = open(MyDataAct_.class, new Intent().putExtra("TARGET_USERID", id(rival)).putExtra("TARGET_NICKNAME", "对手"));
        // The rival won at 50 and 200, so their page shows 2 wins; the partner block is hidden on
        // another user's page.
        assertEquals("2", text(other, R.id.lb_total_success));
        assertEquals(View.GONE, other.findViewById(R.id.block_830).getVisibility());
        // Once closed, neither page reloads on a refresh.
        close(data);
        close(other);
        EventBus.post("MSG_REFRESH_USERINFO", null);
        assertEquals(0, pendingRequests());
    }

    @Test
    public void partnerDataAndMatchHistory() throws Exception {
        Map<String, Object> me = signIn("15903100006", "主力");
        Map<String, Object> mate = server.createUser("15903100007", "x", "搭档");
        Map<String, Object> a = server.createUser("15903100008", "x", "甲");
        Map<String, Object> b = server.createUser("15903100009", "x", "乙");
        // A doubles win with the partner, a doubles loss with the partner, and a singles win.
        match("6:2", 100, new String[] {id(me), id(mate)}, new String[] {id(a), id(b)});
        match("6:2", 200, new String[] {id(a), id(b)}, new String[] {id(me), id(mate)});
        match("6:0", 300, new String[] {id(me)}, new String[] {id(a)});
        MyDataAct_ data = open(MyDataAct_.class, new Intent());

        MyDataWithParterAct_ pair = follow(data, R.id.block_830, MyDataWithParterAct_.class);
        tap(pair.findViewById(R.id.view_partner_image));
        Intent pickIntent = shadowOf(pair).getNextStartedActivity();
        PickPartnerAct_ pick = open(PickPartnerAct_.class, pickIntent);
        GridView grid = pick.findViewById(R.id.grid_partners);
        // Only the doubles teammate is offered as a partner, so the grid has one entry.
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        shadowOf(pair).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        idleVolley();
        assertEquals("搭档", text(pair, R.id.lb_partner_nickname));
        // Only the two doubles games played together count: one won of two, 50%.
        assertEquals("1/2", text(pair, R.id.lb_total_success));
        assertEquals("50%", text(pair, R.id.lb_success_turnover));
        ListView list = pair.findViewById(R.id.list_view);
        // Header and footer views are subtracted, so the count covers match rows only.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        tap(pair.findViewById(R.id.navi_bar).findViewById(R.id.right_layout));
        idleVolley();
        Intent web = shadowOf(pair).getNextStartedActivity();
        assertEquals("主力和搭档的双打战绩", web.getStringExtra("WEB_ACT_TITLE"));
        assertTrue(share(web).contains("<h1>主力和搭档的双打战绩</h1><p>总场次：2</p><p>胜场：1</p>"));

        MyPkListAct_ history = follow(data, R.id.block_840, MyPkListAct_.class);
        list = history.findViewById(R.id.list_view);
        // The history holds all three matches; its first row is the singles at 300, the latest,
        // with score 6:0.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("主力 VS 甲", text(first, R.id.user_match_players));
        assertEquals("6:0", text(first, R.id.user_match_score));
        assertFalse(server.matches.isEmpty());
    }
}
