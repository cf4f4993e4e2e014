/*
 * Checks under Robolectric that JsonProp.init fills Settings from a JSON properties file in
 * external storage. A first init, before the file is written, leaves tracking off; the test then
 * writes four keys and calls init again, and each Settings getter must return the value written.
 */
package com.mileren.kim.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.mileren.kim.app.preferences.Settings;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37: the debug properties file in external storage sets tracking, whitelabel, country and language. */
@RunWith(RobolectricTestRunner.class)
public class JsonPropTest {

    @Test
    public void propertiesFileFeedsTheSettings() throws Exception {
        JsonProp.init();
        assertFalse(Settings.isTracking());

        File file = new File(Environment.getExternalStorageDirectory(), ".com.hellokitty.house.properties");
        try (FileWriter w = new FileWriter(file)) {
            w.write("{\"set_tracking\":\"qa-7\",\"whitelabel\":\"pinkhouse\",\"country\":\"it\",\"language\":\"fr\"}");
        }
        // The try-with-resources block has already closed the writer, so the JSON is flushed to
        // disk before this second init.
        JsonProp.init();

        assertTrue(Settings.isTracking());
        assertEquals("qa-7", Settings.getTracking());
        assertEquals("pinkhouse", Settings.getWhitelabelName());
        assertEquals("it", Settings.getCountry());
        assertEquals("fr", Settings.getLanguage());
    }
}
