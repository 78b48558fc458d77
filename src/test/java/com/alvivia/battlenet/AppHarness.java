package com.alvivia.battlenet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivia.battlenet.base.CityManager;
import com.alvivia.battlenet.server.BattleServer;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the tests: the replacement backend runs in-process on a free loopback port, and every http/https URL
 * the app opens goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** A fresh server for each test, so that no test sees another's state. */
    protected static BattleServer server;
    private static int port;
    @Rule
    public final TestName testName = new TestName();
    private static String currentTest;
    private static int shots;
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void connectServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        currentTest = getClass().getSimpleName() + "-" + testName.getMethodName();
        shots = 0;
        screens.clear();
        sent().clear();
        server = new BattleServer();
        port = server.start();
        // Screens of earlier tests in this sandbox stay registered with the app-wide EventBus: forget them.
        Field channels = EventBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(null)).clear();
        // Likewise the message database is opened afresh for this test's application.
        for (Class<?> holder : new Class<?>[] {DatabaseHelper.class, com.alvivia.battlenet.comment.CommentMessageManager.class}) {
            Field single = holder.getDeclaredField(holder == DatabaseHelper.class ? "helper" : "instance");
            single.setAccessible(true);
            single.set(null, null);
        }
        // So are the circles' new-comment marks.
        UserSession.getCircleMessageFlags().clear();
        // The city list is app-wide too, and each application start appends the cities again: load them once.
        Field cities = CityManager.class.getDeclaredField("instance");
        cities.setAccessible(true);
        cities.set(null, null);
        CityManager.getInstance().loadCities(RuntimeEnvironment.getApplication());
        // And a loading dialog left showing by an earlier test would keep this one's from showing.
        Field loading = DialogUtils.class.getDeclaredField("loadingDialog");
        loading.setAccessible(true);
        loading.set(null, null);
        // The URL factory is JVM-wide and set once; it reads the port at each open, so each sandbox points it
        // at its own server.
        System.setProperty("battlenet.server.port", String.valueOf(port));
        synchronized (URL.class) {
            if (System.getProperty("battlenet.url.factory") == null) {
                // Made before the factory is set, so it keeps the JDK's http handler and targets inherit it.
                final URL local = new URL("http://127.0.0.1/");
                URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) && !"https".equals(protocol) ? null
                        : new URLStreamHandler() {
                            @Override
                            protected URLConnection openConnection(URL u) throws IOException {
                                sent().add(u.toString());
                                return new URL(local, "http://127.0.0.1:" + System.getProperty("battlenet.server.port")
                                        + u.getFile()).openConnection();
                            }
                        });
                System.setProperty("battlenet.url.factory", "set");
            }
        }
    }

    /** Runs the main looper until Volley has delivered every reply (10 s at most). */
    protected static void idleVolley() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && pendingRequests() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Requests queued and not yet finished (Volley finishes a request once its reply is delivered). */
    protected static int pendingRequests() {
        final int[] n = {0};
        BNApplication.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                n[0]++;
                return false;
            }
        });
        return n[0];
    }

    /** Whether a loading dialog (DialogUtils, 加载中...) is showing. */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.loading_txt) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits (5 s at most) until the view shows the photo the image loader fetched from url, not a placeholder. */
    protected static boolean showsPhoto(ImageView view, String url) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (view.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                    ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) view.getDrawable()).getBitmap())) {
                return true;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The text of the last toast (DialogUtils shows its own view, with the text in R.id.msg). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    /**
     * Taps a view as a user does: it must be shown, have a size and lie inside its window (its ScrollView is
     * scrolled to it first), else the test fails; then it is clicked and the replies are delivered. With
     * -Dbattlenet.screens (and -Drobolectric.graphicsMode=NATIVE) the window is saved to target/screens first.
     */
    protected static void tap(View view) throws InterruptedException {
        reach(view);
        view.performClick();
        idleVolley();
    }

    /** Taps the row at a position of a list (headers counted), scrolled to as a finger would, as {@link #tap(View)}. */
    protected static void tap(AdapterView<?> list, int position) throws InterruptedException {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        Assert.assertNotNull("row " + position + " is not on the screen", row);
        reach(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idleVolley();
    }

    private static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        Assert.assertFalse(name + " lies under 加载中...", loading());
        Assert.assertTrue(name + " is not shown", view.isShown());
        Assert.assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        Rect seen = new Rect();
        Assert.assertTrue(name + " lies outside its window at " + at[0] + "," + at[1], view.getGlobalVisibleRect(seen)
                && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight());
        if (System.getProperty("battlenet.screens") != null) {
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/" + currentTest + "-" + ++shots + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts a screen with the intent its caller sends (a copy made through a Parcel, as Android hands it on), as
     * far as resumed and shown, and lets its requests finish.
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        Intent copy = null;
        if (intent != null) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, copy).setup();
        screens.put(controller.get(), controller);
        idleVolley();
        return controller.get();
    }

    /** Leaves a screen that {@link #open} started as Android does once it finishes: paused, stopped, destroyed. */
    protected static void close(Activity screen) {
        screens.remove(screen).pause().stop().destroy();
    }

    /** Every URL the app opened in this test, as the app wrote it; kept JVM-wide, as the URL factory is. */
    @SuppressWarnings("unchecked")
    protected static List<String> sent() {
        return (List<String>) System.getProperties().computeIfAbsent("battlenet.sent", k -> new CopyOnWriteArrayList<String>());
    }

    /** The scheme (http or https) of the last URL the app opened to this API name, or null. */
    protected static String schemeOf(String name) {
        String scheme = null;
        for (String url : sent()) {
            if (url.contains("/" + name + "?")) {
                scheme = url.substring(0, url.indexOf(':'));
            }
        }
        return scheme;
    }

    /** The page that the web screen started with this intent loads, fetched as its WebView fetches it. */
    protected static String page(Intent web) throws Exception {
        return fetch(shadowOf((WebView) open(WebAct_.class, web).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** What a share chooser passes on: the page at the address its text ends with (ShareHelper). */
    protected static String sharedPage(Intent chooser) throws Exception {
        Assert.assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        return fetch(text.substring(text.lastIndexOf(' ') + 1));
    }

    /** Opens the web screen and follows its page's own 分享 link as the WebView does on a tap: the page shared. */
    protected static String share(Intent web) throws Exception {
        WebAct_ act = open(WebAct_.class, web);
        WebView view = act.findViewById(R.id.webview);
        Matcher link = Pattern.compile("<a href=\"(battlenet://share[^\"]*)\">分享</a>").matcher(fetch(shadowOf(view).getLastLoadedUrl()));
        Assert.assertTrue("no 分享 link", link.find());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1));
        return sharedPage(shadowOf(act).getNextStartedActivity());
    }

    /** A registered user, signed in as the app keeps a session (prefs + UserSession's current user). */
    protected static Map<String, Object> signIn(String phone, String nickname) throws InterruptedException {
        Map<String, Object> user = server.createUser(phone, "pw", nickname);
        signInAs(user);
        return user;
    }

    /** Signs in as a user already on the server, as the app keeps a session. */
    protected static void signInAs(Map<String, Object> user) throws InterruptedException {
        BNApplication.appComponent.userId().put((String) user.get("user_id"));
        BNApplication.appComponent.sessionToken().put(server.login((String) user.get("user_id")));
        new UserSession().fetchUserInfo(new UserSession.UserSessionListener() {
            @Override
            public void onUserSessionReceived(boolean success) {
            }
        });
        idleVolley();
    }
}
