/*
 * Checks that starting the app queues FloatingService, and that the bubble the service adds to the
 * window manager is shown only while another package's task is on top. The bubble follows a drag,
 * snaps to the nearer edge when released, and saves its place for the next service. onTop fakes
 * the foreground app by setting the ActivityManager's task list and then waiting past the
 * service's polling period; bubble takes the view the service added.
 */
package com.alvivia.battlenet.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.floatview.service.FloatingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

/** The floating bubble: started with the app, shown while the app is in the background, dragged and dropped. */
public class FloatingBubbleTest extends AppHarness {

    static void onTop(String packageName) throws InterruptedException {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // 700 ms covers more than three of the monitor's 200 ms checks, so at least one check sees
        // the new task; the main looper is then idled so the visibility change it posted runs.
        Thread.sleep(700); // the monitor looks every 200 ms
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DraggableFloatView bubble(FloatingService service) {
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        // Takes the view added last, so after several services it is the newest bubble.
        return (DraggableFloatView) views.get(views.size() - 1);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are 0; only the action and coordinates matter to
        // the bubble.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void bubbleShowsInTheBackgroundAndKeepsWhereItIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application queued the service when it started; the test builds the service from
        // that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        onTop("com.android.launcher");
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, started).create();
        DraggableFloatView bubble = bubble(service.get());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertTrue(bubble.getDrawable().getIntrinsicWidth() > 0); // the app's icon
        onTop(app.getPackageName());
        assertEquals(View.GONE, bubble.getVisibility());
        onTop("com.android.launcher");
        assertEquals(View.VISIBLE, bubble.getVisibility());

        // dragged from (100, 200) and dropped on the right half: it follows, then snaps to the right edge
        int width = app.getResources().getDisplayMetrics().widthPixels;
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 200);
        touch(bubble, MotionEvent.ACTION_MOVE, width * 0.7f, 300);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        // The bubble moves by the touch delta: with a 320-pixel width, x is (int) 224 - 100 = 124,
        // and y is 300 - 200 = 100.
        assertEquals((int) (width * 0.7f) - 100, params.x);
        assertEquals(100, params.y);
        touch(bubble, MotionEvent.ACTION_UP, width * 0.7f, 300);
        // Released on the right half, x snaps to the screen width minus the bubble's width. The
        // saved floatY is 300, the release point's y, not the window's y of 100.
        int right = width - bubble.getWidth();
        assertEquals(right, ((WindowManager.LayoutParams) bubble.getLayoutParams()).x);
        assertEquals(right, BNApplication.appComponent.floatX().get(), 0);
        assertEquals(300, BNApplication.appComponent.floatY().get(), 0);
        assertTrue(BNApplication.appComponent.isDisplayRight().get());
        service.destroy();

        // the next bubble comes back where this one was left
        service = Robolectric.buildService(FloatingService.class, started).create();
        params = (WindowManager.LayoutParams) bubble(service.get()).getLayoutParams();
        assertEquals(right, params.x);
        assertEquals(300, params.y);
        service.destroy();
    }
}
