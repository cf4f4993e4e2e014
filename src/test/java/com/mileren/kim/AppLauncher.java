package com.mileren.kim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would: resolves the MAIN/LAUNCHER activity of the manifest, lets it
 * run (following every activity it starts), prints the screen it reaches and writes
 * target/screenshots/*.png. Runs only on request:
 *   mvn -q test -Dtest=AppLauncher [-Dapp.uri=URI] [-Dapp.actions=click:ID,back,wait:MS,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class AppLauncher {
    private ActivityController<? extends Activity> current;
    private int shots;

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        String uri = System.getProperty("app.uri", "");
        Intent intent = uri.isEmpty() ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(intent);
        settle(Duration.ofSeconds(15));
        show("start");
        for (String action : System.getProperty("app.actions", "").split(",")) {
            if (!action.isBlank()) {
                perform(action.trim());
                show(action.trim().replace(':', '-'));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs the main looper and lets worker threads go on until no activity is started any more. */
    private void settle(Duration max) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long quietMs = 0;
        for (long ms = 0; ms < max.toMillis() && quietMs < 3000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("--- started " + next.getComponent().getShortClassName() + " " + next.getExtras());
                open(next);
                quietMs = 0;
            } else {
                quietMs += current.get().isFinishing() ? 0 : 100;
            }
        }
    }

    private void perform(String action) throws Exception {
        Activity a = current.get();
        String[] p = action.split(":", 3);
        switch (p[0]) {
            case "click": view(a, p[1]).performClick(); break;
            case "type": ((EditText) view(a, p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "back": a.onBackPressed(); break;
            case "wait": break;
            default: throw new IllegalArgumentException("actions: click:ID | type:ID:TEXT | back | wait:MS");
        }
        settle(Duration.ofMillis(p[0].equals("wait") ? Long.parseLong(p[1]) : 5000));
    }

    private static View view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return v;
    }

    private void show(String name) throws Exception {
        Activity a = current.get();
        File png = Screens.screenshot(a, String.format("app-%02d-%s", shots++, name));
        System.out.println("=== " + a.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        System.out.print(Screens.dump(a.getWindow().getDecorView()));
    }
}
