/* Stand-in for the carrier-billing and user-recognition SDK (com.docomodigital.sdk, not
 * published). There is no carrier here: every recognition or login answers "not recognised",
 * so users stay unpaid. Each call ends in exactly one callback, delivered on the main thread. */
package com.docomodigital.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.docomodigital.sdk.dcb.interfaces.DcbCallback;
import com.docomodigital.sdk.dcb.model.DocomoUser;
import com.mileren.newton.NewtonError;

import java.util.HashMap;

public class Dcb {
    public interface DcbListener {
        void trackLogic(Context context, String section, String action);

        void trackCall(Context context, String section, String action, String callType,
                HashMap<String, String> requestParameters, String subscriptionUrl, String curl, String strIds);

        void setTrack(String value);
    }

    private static Dcb instance;
    private final DocomoUser user = new DocomoUser();

    public static void setUseDistributionGroupOnNewton(Context context, boolean use) {
    }

    public static synchronized Dcb with(Context context, String apiKey, String serviceId, String namespace, String country,
            String domain, String baseUrl, DcbListener listener, boolean debug, boolean sandbox) {
        return getInstance();
    }

    public static synchronized Dcb getInstance() {
        if (instance == null) instance = new Dcb();
        return instance;
    }

    public DocomoUser getUser() {
        return user;
    }

    /** The third-party app that opened this one through the SDK; none here. */
    public String getThirdPartAppId(Context context) {
        return null;
    }

    public void recognise(DcbCallback callback) {
        notRecognised("recognise", callback);
    }

    public void loginNumberRecognition(DcbCallback callback) {
        notRecognised("loginNumberRecognition", callback);
    }

    public void getNewExpireDateForOperator(DcbCallback callback) {
        notRecognised("getNewExpireDateForOperator", callback);
    }

    /** The login data a web landing hands over after its own login: no carrier confirms it here. */
    public void webAppLoginWithUO30Data(String userData, DcbCallback callback) {
        notRecognised("webAppLoginWithUO30Data", callback);
    }

    /** The install referrer broadcast: the user is looked up like on a recognition. */
    public void onReceive(Context context, Intent intent, DcbCallback callback) {
        notRecognised("referrer", callback);
    }

    private void notRecognised(String section, DcbCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new NewtonError(section + ": user not recognised")));
    }
}
