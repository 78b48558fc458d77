// Stand-in for the Getui push SDK (com.igexin.sdk) and its push service. The app initialises it and switches push
// on; the service side, pushToSingle, is what the backend's push reaches: it hands the payload to the app's
// receiver the way the SDK does, as a broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" with the extras of
// PushConsts (GET_MSG_DATA). After initialize the receiver is told the client id (GET_CLIENTID).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean turnedOn;
    private final String clientId = java.util.UUID.randomUUID().toString().replace("-", "");
    private Context context;
    private int taskSeq;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        this.context = context.getApplicationContext();
        Bundle extras = new Bundle();
        extras.putInt(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
        extras.putString("clientid", clientId);
        deliver(extras);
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

    /**
     * The push service: sends the payload to the device of clientId. False when that is not this device or its
     * service is not running (not initialised).
     */
    public static synchronized boolean pushToSingle(String clientId, byte[] payload) {
        if (!INSTANCE.initialized || !INSTANCE.clientId.equals(clientId)) return false;
        Bundle extras = new Bundle();
        extras.putInt(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
        extras.putByteArray("payload", payload);
        extras.putString("taskid", "task" + (++INSTANCE.taskSeq));
        extras.putString("messageid", "msg" + INSTANCE.taskSeq);
        INSTANCE.deliver(extras);
        return true;
    }

    /** Broadcasts to the app's receiver on the main thread, as the SDK's service does. */
    private void deliver(Bundle extras) {
        final Context app = context;
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            final Intent intent = new Intent("com.igexin.sdk.action." + meta.getString("PUSH_APPID"));
            intent.setPackage(app.getPackageName());
            intent.putExtras(extras);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    app.sendBroadcast(intent);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
