/* Stand-in for a Google Analytics tracker (play-services-analytics). */
package com.google.android.gms.analytics;

public class Tracker {
    Tracker(String propertyId) {
    }
}
