/*
 * Tests that call TrackerEvents and read what reached Newton from the shared instance's getSent
 * list, whose last entry is the newest. The video test also queries Room's Event table for the row
 * it stored. The tests read only the tail of the list, so they do not depend on how many events
 * came before.
 */
package com.mileren.kim.app.apptracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.app.api.api_entity.Content;
import com.mileren.kim.app.entities.VideoInfo;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.newton.Newton;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: events carry country, user status and DCB flag to Newton; video events are stored in Room. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void videoPlaySendsBothEventsAndStoresTheRelatedEvent() {
        // The country set here is expected back as the country property of the event.
        Settings.setCountry("it");
        Content content = new Content();
        content.setId("v7");
        // The stored Event row is keyed by this id (contentId), while "v7" travels as videoId.
        content.setAlfresco_id("elastic-7");
        content.setTitle("Picnic Day");

        TrackerEvents.trackVideoPlay(context, new VideoInfo(context, content));

        List<Newton.Sent> sent = Newton.getSharedInstance().getSent();
        // One video play sends two entries: the second-last is the VideoContent event and the last
        // is a VideoPlayback timedStart.
        Newton.Sent videoContent = sent.get(sent.size() - 2);
        Newton.Sent playback = sent.get(sent.size() - 1);
        assertEquals("VideoContent", videoContent.name);
        assertEquals("event", videoContent.kind);
        assertEquals("it", videoContent.properties.toMap().get("country"));
        // With no expiry or DCB set in this test, the status is expected to be BASE and is_dcb to
        // be false.
        assertEquals("BASE", videoContent.properties.toMap().get("user_status"));
        assertEquals(false, videoContent.properties.toMap().get("is_dcb"));
        assertEquals("v7", videoContent.properties.toMap().get("videoId"));
        assertEquals("VideoPlayback", playback.name);
        assertEquals("timedStart", playback.kind);

        // The arguments are bound to the two placeholders, and try-with-resources closes the
        // cursor even when an assert fails.
        try (Cursor row = KimStaticConfig.INSTANCE.getRoomDb().query(
                "SELECT type, house FROM Event WHERE contentId = ? AND name = ?", new Object[]{"elastic-7", "VideoContent"})) {
            assertTrue(row.moveToFirst());
            assertEquals("VIDEO", row.getString(0));
            // The test sets no house, so the value checked is the one the app supplies.
            assertEquals("hellokitty", row.getString(1));
        }
    }

    @Test
    public void eventNamesLoseTheirSpacesAndPaywallViewsCarryTheView() {
        // "time_limit" is the view passed in; the event arrives named InApp_View, with the view as
        // a property.
        TrackerEvents.trackInAppView(context, "time_limit");
        Newton.Sent last = lastSent();
        assertEquals("InApp_View", last.name);
        assertEquals("time_limit", last.properties.toMap().get("view"));
        TrackerEvents.trackInAppStart(context, "baby_mode");
        assertEquals("InApp_Start", lastSent().name);
        assertEquals("baby_mode", lastSent().properties.toMap().get("view"));
    }

    @Test
    public void exceptionsAreSentWithTheirStackFrames() {
        // The stack trace contains this method's frame because the exception is constructed here.
        TrackerEvents.trackException(context, new IllegalStateException("no house"), "home");
        Newton.Sent last = lastSent();
        assertEquals("EXCEPTION", last.name);
        assertEquals("no house", last.properties.toMap().get("error"));
        assertTrue(String.valueOf(last.properties.toMap().get("stack_trace")).contains("TrackerTest.exceptionsAreSentWithTheirStackFrames"));
    }

    /**
     * This expects at least one sent entry; an empty list throws IndexOutOfBoundsException.
     */
    private static Newton.Sent lastSent() {
        List<Newton.Sent> sent = Newton.getSharedInstance().getSent();
        return sent.get(sent.size() - 1);
    }
}
