// Stand-in for the Mob SMS SDK (cn.smssdk): SMS sign-in codes. It "sends" a random 4-digit code per
// phone (a test reads it with getLastCode) and accepts a submitted code only when it matches. Events
// go to the registered handlers on the looper of the thread that made the call.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final Random random = new Random();
    private static String lastCode;
    private static String appKey;

    public static void initSDK(Context context, String key, String secret) {
        appKey = key;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized void getVerificationCode(String country, String phone) {
        if (appKey == null || phone == null || phone.isEmpty()) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("sms sdk not ready or no phone"));
            return;
        }
        lastCode = String.format("%04d", random.nextInt(10000));
        sentCodes.put(country + phone, lastCode);
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static synchronized void submitVerificationCode(String country, String phone, String code) {
        String sent = sentCodes.get(country + phone);
        if (sent != null && sent.equals(code)) {
            sentCodes.remove(country + phone);
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        }
    }

    /** The code last "sent" by getVerificationCode, as the phone would show it. */
    public static synchronized String getLastCode() {
        return lastCode;
    }

    private static void deliver(final int event, final int result, final Object data) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> current;
                synchronized (SMSSDK.class) {
                    current = new ArrayList<>(handlers);
                }
                for (EventHandler h : current) {
                    h.afterEvent(event, result, data);
                }
            }
        });
    }
}
