/*
 * Every method passes the message through String.valueOf, so a null message is logged as the text
 * "null" instead of reaching Log as null.
 */
package com.alvivia.battlenet.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Calls without a tag log under "battlenet".
 */
public class Logger {
    static final String TAG = "battlenet";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Same as info(tag, msg), under a shorter name.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logException(Exception e) {
        // getMessage() may be null, so it also goes through String.valueOf; passing e as well
        // makes Log write its stack trace.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
