// Stand-in for the Baidu location SDK (com.baidu.location): the device. While started it hands its
// listeners a fix on the main looper, once at start and then every scan span. The fix comes from the
// system property "bdlocation" ("lat,lng[,city,cityCode,district,address]"), else a fixed test place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String TEST_PLACE = "23.129163,113.264435,广州市,257,越秀区,广东省广州市越秀区府前路1号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = takeFix(option.needAddress);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    static BDLocation takeFix(boolean withAddress) {
        String[] f = System.getProperty("bdlocation", TEST_PLACE).split(",");
        double lat = Double.parseDouble(f[0].trim());
        double lng = Double.parseDouble(f[1].trim());
        if (!withAddress || f.length < 6) {
            return new BDLocation(lat, lng, 61, null, null, null, null);
        }
        return new BDLocation(lat, lng, 161, f[2], f[3], f[4], f[5]);
    }
}
