/*
 * Application subclass that builds the process-wide services once at startup and hands them out
 * through static accessors. onCreate records the instance and then runs init, which creates the
 * preferences wrapper and the Volley queue before the image loader, city list, location, message
 * database, push, SMS and floating service start. uploadDeviceParam later posts the push client id
 * through the shared queue, so it needs init to have run.
 */
package com.alvivia.battlenet;

import android.app.Application;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.alvivia.battlenet.base.AppPrefs;
import com.alvivia.battlenet.base.CityManager;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.LocationService;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.floatview.service.FloatingService;
import com.alvivia.battlenet.utils.ApiRequest;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.smssdk.SMSSDK;

public class BNApplication extends Application {

    private static BNApplication instance;

    /**
     * Static so any class can reach the preferences; it is null until init has run from onCreate.
     */
    public static AppPrefs appComponent;

    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init so code reached during init can already call getInstance.
        instance = this;
        init();
    }

    public static BNApplication getInstance() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Sets up the prefs, the request queue, the image loader, the city list, location, the message
     * database, push, SMS and the floating bubble.
     */
    public void init() {
        appComponent = new AppPrefs(this);
        requestQueue = Volley.newRequestQueue(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(new File(ImageConfig.cacheDir)))
                .defaultDisplayImageOptions(ImageConfig.defaultImageOptions)
                .build());
        CityManager.getInstance().loadCities(this);
        LocationService.getInstance().init(this);
        LocationService.getInstance().startLocating();
        // The returned helper is discarded; the call only creates the database singleton early,
        // with the application context.
        DatabaseHelper.getHelper(this);
        PushManager.getInstance().initialize(this);
        // The SMS keys are not in the code.
        SMSSDK.initSDK(this, "", "");
        // The floating bubble's service is started on each process start, since init runs from
        // onCreate.
        startService(new Intent(this, FloatingService.class));
    }

    /**
     * Binds this device's push client id to the signed-in user (POST user/upload_device_param with
     * user_id, session_token, client_id). PushBindListener notes the binding.
     */
    public void uploadDeviceParam() {
        ApiRequest<Object> request = new ApiRequest<Object>(Request.Method.POST,
                "http://app.example/battlenet/jianghu/user/upload_device_param", new PushBindListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when Volley sends the request, so the client id is read then, not
                // when the request is built.
                params.put("client_id", PushManager.getInstance().getClientid(BNApplication.this));
                return UrlHelper.addUserParams(params);
            }
        };
        request.setShowError(false);
        // The tag lets Volley cancel this request with cancelAll on the same tag.
        request.setTag("BNApplication");
        requestQueue.add(request);
    }
}
