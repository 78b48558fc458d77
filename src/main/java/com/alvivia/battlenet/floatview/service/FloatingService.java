package com.alvivia.battlenet.floatview.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs the foreground monitor for its whole lifetime. onBind returns null, so the service cannot
 * be bound.
 */
public class FloatingService extends Service {

    FloatingService service = null;

    private ForegroundMonitorTask monitor = null;
    private BroadcastReceiver receiver = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        service = this;
        monitor = new ForegroundMonitorTask(this);
        // The monitor polls until stop() is called, which onDestroy does.
        monitor.execute();

        // Listens for the same two actions that the monitor broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alvivia.battlenet.ACTION_HOME_DIAPLY");
        filter.addAction("com.alvivia.battlenet.ACTION_HOME_HIDDEN");
        this.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        monitor.stop();
        monitor = null;

        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
