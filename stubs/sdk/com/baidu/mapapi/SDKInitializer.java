// Stand-in for the Baidu map SDK (com.baidu.mapapi): the SDK start; it keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
