/*
 * Tests AppPopup, which is started with a package name. With start_directly true, it launches the
 * package's launcher activity when the package manager resolves one and then finishes; otherwise
 * it opens the market details URI for that package. With start_directly false, the popup shows the
 * stored app title and stays open until its open button is tapped.
 */
package com.mileren.kim.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.entities.Appz;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J07: AppPopup opens the app of a package, or its store page when it is not installed. */
@RunWith(RobolectricTestRunner.class)
public class AppPopupTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * AppRun.open calls setup(), so any launch made while the activity is created is already
     * recorded when the activity is returned.
     */
    private Activity popup(String pkg, boolean startDirectly) {
        return AppRun.open(new Intent(context, AppPopup.class).putExtra("package", pkg)
                .putExtra("start_directly", startDirectly).putExtra("from_parent_home", false)).get();
    }

    @Test
    public void directStartOpensTheInstalledAppElseItsStorePage() {
        // Registers a MAIN/LAUNCHER resolution for the package in the shadow package manager, so
        // that the package counts as installed.
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.kidzinmind.cats44";
        main.activityInfo.name = "com.kidzinmind.cats44.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.kidzinmind.cats44"), main);

        Activity installed = popup("com.kidzinmind.cats44", true);
        assertEquals("com.kidzinmind.cats44.Main", shadowOf(installed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(installed.isFinishing());

        // No resolve info exists for this package, so it counts as not installed, and the started
        // intent is expected to carry the store details URI built from the package name.
        Activity unknown = popup("com.kidzinmind.nosuchapp", true);
        assertEquals(Uri.parse("market://details?id=com.kidzinmind.nosuchapp"), shadowOf(unknown).getNextStartedActivity().getData());
    }

    @Test
    public void withoutStartDirectlyTheAppIsShownUntilOpened() {
        Appz app = new Appz();
        app.packagename = "com.kidzinmind.tomyerry";
        app.title = "Tom and Jerry";
        // Stores the row under the current house; the title checked below is expected to match the
        // row's title.
        DBAdapter.insertAppz(app, KimStaticConfig.INSTANCE.getHouse());

        Activity popup = popup("com.kidzinmind.tomyerry", false);
        assertEquals("Tom and Jerry", ((TextView) popup.findViewById(R.id.appPopupTitle)).getText().toString());
        assertFalse(popup.isFinishing());
        AppRun.tap(popup.findViewById(R.id.appPopupOpen));
        // This package has no launcher resolution, so tapping open leads to the market scheme
        // rather than to the app, and the popup then finishes.
        assertEquals("market", shadowOf(popup).getNextStartedActivity().getData().getScheme());
        assertTrue(popup.isFinishing());
    }
}
