package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Helpers of the activity tests: screens started for a result, nav bars, seeded courts. */
abstract class ActiTestBase extends AppHarness {

    /** The screen a started, checked to be of the given class. */
    static Intent started(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the screen a started, as Android would. */
    static <T extends Activity> T follow(Activity a, Class<T> type) throws InterruptedException {
        return open(type, started(a, type));
    }

    /** Hands the result the finished screen set back to the screen that started it with this intent. */
    static void back(Activity done, Activity caller, Intent startedWith) {
        shadowOf(caller).receiveResult(startedWith, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Taps the right slot of a screen's navigation bar. */
    static void right(Activity a, int navId) throws InterruptedException {
        tap(a.findViewById(navId).findViewById(R.id.right_layout));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the confirm button of DialogUtils' confirm dialog. */
    static void confirm() throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
    }

    /** A server record as the app's value class reads it. */
    static <T> T as(Object record, Class<T> type) {
        return new Gson().fromJson(new Gson().toJson(record), type);
    }

    static Map<String, Object> court(String name, double x, double y) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "court" + (server.courts.size() + 1));
        c.put("name", name);
        c.put("addressStr", "广州");
        c.put("addressX", x);
        c.put("addressY", y);
        c.put("logo_url", "");
        c.put("city_code", "257");
        server.courts.put((String) c.get("id"), c);
        return c;
    }
}
