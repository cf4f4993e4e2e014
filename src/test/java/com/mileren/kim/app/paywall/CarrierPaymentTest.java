/*
 * Covers the carrier-payment paths of PaywallUtils and PaymentWebViewActivity against a
 * ReplacementServer proxy. These are where goToLanding sends a carrier user, the web payment page
 * and its JavaScript bridge, and the SIM check against native_landing_sim_gate. Config either
 * comes from a real fetch through fetchConfig or is written into the kim_api preferences by
 * storeConfig. On the page, the test reports URLs through the web view client, then calls the
 * NewtonNative interface directly as the page's script would.
 */
package com.mileren.kim.app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.paywall.paymetwebview.PaymentWebViewActivity;
import com.mileren.kim.app.parental_menu.account.LoginPopupActivity;
import com.mileren.kim.app.preferences.Settings;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.ReplacementServer;

/** J24 and J25: the carrier landing, the web payment page with its bridge, and the SIM gate. */
@RunWith(RobolectricTestRunner.class)
public class CarrierPaymentTest {
    /**
     * The landing URL the fetched config is expected to carry, as the later assertions show.
     */
    private static final String LANDING = "http://www.toyhome.example/landing";
    private final Context context = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.startAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(AppRun.until(done, Duration.ofSeconds(10)));
    }

    private void fetchConfig() throws InterruptedException {
        boolean[] done = {false};
        // A one-element array so the lambda can set the flag; the second argument is treated as
        // the completion callback.
        ApiUtils.Companion.confInfoUpdateStorage(context, null, () -> done[0] = true, null);
        await(() -> done[0]);
    }

    /** Stores conf/info as the app would, once the app's own start-up fetch is over. */
    private void storeConfig(String json) throws InterruptedException {
        // Waits until the OkHttp dispatcher has no call running, so an in-flight start-up fetch
        // cannot overwrite the JSON written next.
        await(() -> ApiUtils.Companion.getClient(context).dispatcher().runningCallsCount() == 0);
        context.getSharedPreferences("kim_api", Context.MODE_PRIVATE).edit().putString("conf_info", json).commit();
    }

    private static Intent landingOpenedFrom(Runnable open, Activity host) {
        open.run();
        // Null when the call started no activity from host.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void carrierUserGetsTheLandingOfTheConfigElseOfTheDomain() throws Exception {
        // The mobile_payment flag in kim_settings is what makes Settings report a carrier user.
        context.getSharedPreferences("kim_settings", Context.MODE_PRIVATE).edit().putBoolean("mobile_payment", true).commit();
        assertTrue(Settings.getIsMobilePayment());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        storeConfig("{}");
        Intent view = landingOpenedFrom(() -> PaywallUtils.goToLanding(host), host);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // With an empty config, the landing falls back to the domain's subscribe address with
        // fromNative=true& appended.
        assertEquals("http://www.toyhome.example/subscribe?fromNative=true&", view.getDataString());

        fetchConfig();
        // After a real fetch, the configured landing replaces that fallback.
        assertEquals(LANDING, landingOpenedFrom(() -> PaywallUtils.goToLanding(host), host).getDataString());
    }

    private PaymentWebViewActivity openPaymentPage() throws Exception {
        fetchConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = landingOpenedFrom(() -> PaywallUtils.goToLandingWebView(host), host);
        // goToLandingWebView finishes its host as it starts the payment page.
        assertTrue(host.isFinishing());
        PaymentWebViewActivity page = (PaymentWebViewActivity) AppRun.open(next).get();
        WebView web = page.findViewById(R.id.webview_load_request);
        // The load can happen after onCreate, so the test polls for it before checking the URL.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(LANDING, shadowOf(web).getLastLoadedUrl());
        return page;
    }

    /** The page at url calls NewtonNative.loginSuccess, as its script does. */
    private static void loginSuccessFrom(PaymentWebViewActivity page, String url) {
        WebView web = page.findViewById(R.id.webview_load_request);
        // The bridge decides on the URL last reported here, so this must come before the
        // loginSuccess call.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        ((PaymentWebViewActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("NewtonNative")).loginSuccess("{\"msisdn\":\"3912345\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentPageLoginGoesToTheCarrierWhichAnswersUnpaid() throws Exception {
        PaymentWebViewActivity page = openPaymentPage();
        try (InputStream in = new URL(LANDING).openStream()) {
            // The served landing really contains this call, so invoking it directly mirrors the
            // page.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("NewtonNative.loginSuccess"));
        }

        loginSuccessFrom(page, LANDING);
        // The carrier's unpaid answer shows the temporary error dialog and leaves the user status
        // at BASE.
        assertEquals(context.getString(R.string.temporary_error_try_later), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(User.STATUS.BASE, PaymentController.getStaticUserStatus());
    }

    @Test
    public void bridgeIgnoresPagesOutsideTheLandingDomain() throws Exception {
        PaymentWebViewActivity page = openPaymentPage();
        // Another host, a host that only starts with the landing domain, and the https scheme are
        // each refused, so no dialog ever appears.
        loginSuccessFrom(page, "http://evil.example/landing");
        loginSuccessFrom(page, "http://www.toyhome.example.evil.example/landing");
        loginSuccessFrom(page, "https://www.toyhome.example/landing");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pageTagsOpenTermsInACustomTabAndTheNativeLogin() throws Exception {
        PaymentWebViewActivity page = openPaymentPage();
        WebView web = page.findViewById(R.id.webview_load_request);
        // A #NATIVE_TERMS fragment opens the terms address as a VIEW intent, and the page stays
        // open.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, LANDING + "#NATIVE_TERMS", false);
        Intent terms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://www.toyhome.example/terms/terms", terms.getDataString());

        // A #NATIVE_LOGIN fragment finishes the page and starts LoginPopupActivity, which closes
        // itself once the looper is idled.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, LANDING + "#NATIVE_LOGIN", false);
        assertTrue(page.isFinishing());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginPopupActivity.class.getName(), login.getComponent().getClassName());
        Activity popup = AppRun.open(login).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void simGateMatchesTheConfiguredCarrierAndCountryOfAReadySim() throws Exception {
        // One gate entry: carrier "telecom" in country "it".
        storeConfig("{\"native_landing_sim_gate\":[{\"carrier\":\"telecom\",\"country\":\"it\"}]}");
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        shadowOf(tm).setNetworkOperatorName("X Telecom");
        shadowOf(tm).setSimCountryIso("IT");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        // "X Telecom" and "IT" are expected to match the entry despite the different case and the
        // extra leading word.
        assertTrue(PaywallUtils.isOperatorAndCoutryOfSimCorrect(context));

        shadowOf(tm).setSimCountryIso("FR");
        assertFalse(PaywallUtils.isOperatorAndCoutryOfSimCorrect(context));

        shadowOf(tm).setSimCountryIso("IT");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // A SIM that is not ready fails even when the country matches.
        assertFalse(PaywallUtils.isOperatorAndCoutryOfSimCorrect(context));

        context.getSharedPreferences("kim_preference_values", Context.MODE_PRIVATE).edit().putBoolean("landing_for_test", true).commit();
        // The landing_for_test flag makes the check pass even with the absent SIM set just above.
        assertTrue(PaywallUtils.isOperatorAndCoutryOfSimCorrect(context));
    }
}
