/* Stand-in for Google Analytics (play-services-analytics; its served versions are not usable
 * here): hands out trackers by property id. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String propertyId) {
        return new Tracker(propertyId);
    }
}
