/* Stand-in for the carrier-billing SDK's user (com.docomodigital.sdk, not published). */
package com.docomodigital.sdk.dcb.model;

import android.content.Context;

public class DocomoUser {
    /** Subscription expiry, unix time; 0 when unknown. */
    public long utcExpirationUnixTime;
    private String msisdn;

    /** The recognised phone number, or null. */
    public String getId(Context context) {
        return msisdn;
    }
}
