/*
 * Launches one activity under Robolectric against the test server that JobSupport starts before
 * each test, so a screen can be looked at rather than asserted on. run optionally logs in first,
 * then builds an explicit intent with String extras taken from system properties and sets the
 * activity up. It then advances the main looper clock in steps while background replies arrive.
 * Finally it prints the visible view tree through dump and saves a PNG of the decor view.
 */
package com.dw.dwssp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" on its host here, Robolectric, against the server stand-in: launches the manifest's LAUNCHER
 * activity (or -Dactivity=fully.qualified.Name with -Dextras=key=value;key=value), after logging in first when
 * -Duser=phone:password is given, on a 360x640 dp xhdpi screen; lets -Didle=MILLIS of clock time pass, prints the view
 * tree and writes target/screenshots/&lt;Activity&gt;.png. Not matched by surefire's default includes:
 * mvn -q test -Dtest=AppRunner
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner extends JobSupport {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            // The property is split at ':' into phone and password, so the launched screen starts
            // logged in.
            logIn(user.split(":")[0], user.split(":")[1]);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is resolved first for the default name, so the manifest needs a
        // launcher activity even when -Dactivity is set.
        String name = System.getProperty("activity", intent.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // A fresh explicit intent, so none of the launcher intent's action or categories is
        // carried over.
        intent = new Intent(app, cls);
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                // Each entry splits at its first '=', so "id=7;q=a=b" gives id "7" and q "a=b";
                // every extra is a String, and entries without '=', the empty default included,
                // are skipped.
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()) {
            long idle = Long.getLong("idle", 1000);
            // Clock time advances 100 ms per step while each 20 ms real sleep lets request threads
            // reply; -Didle=250 runs steps at 0, 100 and 200, so 300 ms of clock pass.
            for (long t = 0; t < idle; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // An activity the screen started on its own, such as a redirect, is only reported, not
            // followed.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null) {
                System.out.println("it started: " + next);
            }
            View root = controller.get().getWindow().getDecorView();
            dump(root, "");
            // The bitmap takes the size the decor view was laid out at on the configured 360x640
            // dp xhdpi screen.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Named by the activity's simple name under the working directory, so a rerun
            // overwrites the previous screenshot.
            File png = new File("target/screenshots/" + cls.getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    private static void dump(View view, String indent) {
        // Views that are GONE are skipped together with their whole subtree; INVISIBLE ones are
        // still listed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // ids the code sets itself (0, 1, 2, ...) have no resource name
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // TextView subclasses such as Button and EditText also print their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
