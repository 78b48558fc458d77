/*
 * Keeps a floating copy of the app icon on screen as an overlay window while the service runs.
 * onCreate adds the draggable view at the last saved position, starts a ForegroundMonitorTask and
 * registers for the monitor's two broadcast actions. The receiver then toggles the view's
 * visibility. onDestroy undoes these steps in reverse: it stops the monitor, unregisters the
 * receiver and removes the view.
 */
package com.alvivia.battlenet.floatview.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.floatview.DraggableFloatView;

public class FloatingService extends Service {

    /**
     * Set to this instance in onCreate; the monitor task reaches the service's Context methods
     * through it.
     */
    FloatingService service = null;

    private ForegroundMonitorTask monitor = null;
    private DraggableFloatView floatView = null;
    // Shows the float view while this app is in the background and hides it while the app is in front.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the hidden action makes the view visible; the display action, or anything else
            // delivered here, hides it.
            boolean display = "com.alvivia.battlenet.ACTION_HOME_HIDDEN".equals(intent.getAction());
            floatView.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        service = this;
        // The float view comes back where it was last dropped.
        floatView = new DraggableFloatView(this);
        floatView.setImageResource(getApplicationInfo().icon);
        // FLAG_NOT_FOCUSABLE lets key input keep going to the window underneath the overlay.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-left gravity makes params.x and params.y offsets from the top-left corner, the same
        // coordinates DraggableFloatView writes and saves.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = BNApplication.appComponent.floatX().get().intValue();
        params.y = BNApplication.appComponent.floatY().get().intValue();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(floatView, params);
        monitor = new ForegroundMonitorTask(this);
        monitor.execute();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alvivia.battlenet.ACTION_HOME_DIAPLY");
        filter.addAction("com.alvivia.battlenet.ACTION_HOME_HIDDEN");
        this.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // The monitor's loop only checks its stop flag between 200 ms sleeps, so it may poll once
        // more after this call.
        monitor.stop();
        monitor = null;

        unregisterReceiver(receiver);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatView);
        super.onDestroy();
    }
}
