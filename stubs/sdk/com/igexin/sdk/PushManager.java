// Stand-in for the Getui push SDK (com.igexin.sdk): the push service switch. No messages arrive
// through it; it keeps whether push is initialised and turned on, and the client id it got.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean turnedOn;
    private final String clientId = java.util.UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public void turnOnPush(Context context) {
        turnedOn = initialized;
    }

    public boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }

    /** The id the push service knows this device by; null before initialize. */
    public String getClientid(Context context) {
        return initialized ? clientId : null;
    }
}
