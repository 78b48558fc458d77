/*
 * Starts the launcher activity named in the manifest the way the system would, against the
 * harness's backend, then draws its window into a bitmap and writes it out as a PNG. Native
 * graphics mode and fixed screen qualifiers give real pixels at a known size.
 */
package com.alvivia.battlenet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The program's start: the launcher activity of the manifest, against the replacement backend; saves the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppHarness {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The intent is made explicit with the resolved component, as the system's own launch
        // would be.
        launch.setClassName(app, launcher.activityInfo.name);
        // The class comes from the resolved name rather than a fixed type, so it follows whatever
        // the manifest declares.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // visible attaches the window, so the decor view is laid out at the configured size before
        // it is drawn.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // Lets any responses requested during start arrive before the screen is captured.
        idleVolley();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: " + app.getClass().getName() + " started " + type.getName()
                + ", screen saved to target/screens/start.png");
    }
}
