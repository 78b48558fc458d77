package com.alvivia.battlenet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvivia.battlenet.server.BattleServer;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Base of the tests: the replacement backend runs in-process on a free loopback port, and every http/https URL
 * the app opens goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** One server per Robolectric sandbox; its state lives on across that sandbox's tests. */
    protected static BattleServer server;
    private static int port;

    @Before
    public void connectServer() throws IOException {
        if (server == null) {
            server = new BattleServer();
            port = server.start();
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
    static int pendingRequests() {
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
}
