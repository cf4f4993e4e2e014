package com.mileren.kim;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.unity.UnityHelper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ReplacementServer;

/**
 * Starts the app as the launcher would: resolves the MAIN/LAUNCHER activity of the manifest, lets it
 * run (following every activity it starts), prints the screen it reaches and writes
 * target/screenshots/*.png. The replacement server of stubs/ answers for the app's servers, unless
 * -Dapp.server=off. Runs only on request:
 *   mvn -q test -Dtest=AppLauncher [-Dapp.uri=URI] [-Dapp.actions=click:ID,back,wait:MS,...]
 * unity:HOUSE[:AREA] delivers a tap of the Unity world (UnityHelper), e.g. unity:embedded;
 * swipe:ID:PAGE brings a page of a floor (a FloorView) on screen, as a finger swiping it would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class AppLauncher {
    private ActivityController<? extends Activity> current;
    private int shots;

    @Test
    public void run() throws Exception {
        ReplacementServer server = "off".equals(System.getProperty("app.server")) ? null : ReplacementServer.startAsProxy();
        Intent intent = AppRun.launcherIntent();
        String uri = System.getProperty("app.uri", "");
        if (!uri.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // the splash, the config and user recognition end on the home screen, however slow the machine
        current = AppRun.follow(AppRun.open(intent), KidRoomMainFloorActivity.class, Duration.ofSeconds(60));
        show("start");
        for (String action : System.getProperty("app.actions", "").split(",")) {
            if (!action.isBlank()) {
                perform(action.trim());
                show(action.trim().replace(':', '-'));
            }
        }
        if (server != null) server.stop();
    }

    private void perform(String action) throws Exception {
        Activity a = current.get();
        String[] p = action.split(":", 3);
        switch (p[0]) {
            case "click": AppRun.tap(view(a, p[1])); break;
            case "type": ((EditText) view(a, p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "back": a.onBackPressed(); break;
            case "unity": UnityHelper.onUnityClick(p[1], p.length > 2 ? p[2] : ""); break;
            case "swipe": ((RecyclerView) view(a, p[1])).smoothScrollToPosition(Integer.parseInt(p[2])); break;
            case "wait": break;
            default: throw new IllegalArgumentException("actions: click:ID | type:ID:TEXT | back | wait:MS | unity:HOUSE[:AREA] | swipe:ID:PAGE");
        }
        current = AppRun.follow(current, Duration.ofMillis(p[0].equals("wait") ? Long.parseLong(p[1]) : 5000));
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
