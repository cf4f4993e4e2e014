/*
 * Handles an install broadcast by passing the same intent first to the analytics campaign
 * receiver, then to the Dcb SDK, and finally reports the referrer extra through TrackerEvents.
 */
package com.mileren.kim.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.newton.NewtonError;
import com.docomodigital.sdk.Dcb;
import com.docomodigital.sdk.dcb.interfaces.DcbCallback;
import com.docomodigital.sdk.dcb.model.DocomoUser;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Runs before the try, so an exception from the campaign receiver is not caught here.
        CampaignTrackingReceiver ctr = new CampaignTrackingReceiver();
        ctr.onReceive(context, intent);
        try {
            Dcb.getInstance().onReceive(context, intent, new DcbCallback() {
                @Override
                public void onSuccess(DocomoUser docomoUser) {
                    // On success, stores the user's expiry time and refreshes stored configuration
                    // with no callbacks.
                    Settings.setUserExpire(docomoUser.utcExpirationUnixTime);
                    ApiUtils.Companion.confInfoUpdateStorage(context, null, null, null);
                }

                @Override
                public void onFailure(NewtonError newtonError) {
                    Log.d("InstallReceiver", newtonError.getInfo());
                }
            });
            // If the Dcb call throws, the catch skips this line and the referrer is not tracked
            // for that broadcast.
            TrackerEvents.trackReferrer(context.getApplicationContext(), intent.getStringExtra("referrer"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
