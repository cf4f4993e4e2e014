/*
 * Creates an empty APK in the app's files directory, hands its path to
 * InstallUtils.InstallLocalApk, and reads back the activity intent it started. The installer must
 * get an ACTION_VIEW intent with the package-archive type and a content URI from the app's
 * FileProvider authority, plus a read grant.
 */
package com.mileren.kim.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: a downloaded APK goes to the package installer through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class InstallUtilsTest {

    @Test
    public void opensTheInstallerWithAContentUri() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File apk = new File(app.getFilesDir(), "game.apk");
        // createNewFile returns false if the file already exists, so this also proves the file is
        // new.
        assertTrue(apk.createNewFile());

        InstallUtils.InstallLocalApk(apk.getPath(), app);

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.hellokitty.house.fileprovider", installer.getData().getAuthority());
        // The read grant lets the installer open the content URI.
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
