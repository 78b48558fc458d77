package com.alvivia.battlenet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivia.battlenet.server.BattleServer;
import com.alvivia.battlenet.utils.EventBus;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;

/**
 * Base of the tests: the replacement backend runs in-process on a free loopback port, and every http/https URL
 * the app opens goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** A fresh server for each test, so that no test sees another's state. */
    protected static BattleServer server;
    private static int port;

    @Before
    public void connectServer() throws Exception {
        if (server != null) {
            server.stop();
        }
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

    /** The text of the last toast (DialogUtils shows its own view, with the text in R.id.msg). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    /** Starts a screen with the intent its caller sends, as far as resumed, and lets its requests finish. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleVolley();
        return activity;
    }

    /** A registered user, signed in as the app keeps a session (prefs + UserSession's current user). */
    protected static Map<String, Object> signIn(String phone, String nickname) throws InterruptedException {
        Map<String, Object> user = server.createUser(phone, "pw", nickname);
        BNApplication.appComponent.userId().put((String) user.get("user_id"));
        BNApplication.appComponent.sessionToken().put(server.login((String) user.get("user_id")));
        new UserSession().fetchUserInfo(new UserSession.UserSessionListener() {
            @Override
            public void onUserSessionReceived(boolean success) {
            }
        });
        idleVolley();
        return user;
    }
}
