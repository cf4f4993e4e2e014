/*
 * Runs the Play paywall and the external gallery paywall under Robolectric and checks what each
 * screen shows and what the buy and close buttons do. Each test opens Paywall through AppRun with
 * the time-limit extra. Two helpers prepare store data: details() builds a monthly-product
 * ProductDetails from JSON, and inventory() places it in the activity and replays the inventory
 * callback. The remaining tests check parseDuration's wording and PaymentController's status after
 * purchase callbacks, with neither opening a screen.
 */
package com.mileren.kim.app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.BaseActionBarActivity;
import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.inapputils.ExternalInappUtils;
import com.mileren.kim.app.inapputils.PaywallExternal;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.newton.Newton;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23 and J26: the Play paywall as the time limit opens it, and the external gallery paywall. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * The application context, shared by the intents, parseDuration and the preference writes
     * below.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Opens Paywall the way the time limit does, with isFromParentalView set to true, and returns
     * the created activity.
     */
    private Paywall openFromTimeLimit() {
        return (Paywall) AppRun.open(new Intent(context, Paywall.class).putExtra("isFromParentalView", true)).get();
    }

    /**
     * Before any inventory arrives, only the buy button is shown; the skip link and the offer
     * block stay hidden.
     */
    @Test
    public void unpaidUserSeesTheOfferBuysUnpaidAndCloses() {
        Paywall paywall = openFromTimeLimit();
        View buy = paywall.findViewById(R.id.startPurchaseButton);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.GONE, paywall.findViewById(R.id.skip_paywall).getVisibility());
        assertEquals(View.GONE, paywall.findViewById(R.id.layoutOffer).getVisibility());

        // Tapping buy is checked through the last analytics event: InApp_Start is sent, the screen
        // stays open, the loader stays hidden and the status stays BASE.
        AppRun.tap(buy);
        List<Newton.Sent> sent = Newton.getSharedInstance().getSent();
        assertEquals("InApp_Start", sent.get(sent.size() - 1).name);
        assertFalse(paywall.isFinishing());
        assertEquals(View.GONE, paywall.findViewById(R.id.loader).getVisibility());
        assertEquals(User.STATUS.BASE, paywall.paymentController.getUserStatus());

        AppRun.tap(paywall.findViewById(R.id.x_button));
        assertTrue(paywall.isFinishing());
    }

    /**
     * The flag is expected to be false here, so PaywallExternal is opened straight from its intent
     * rather than through that check.
     */
    @Test
    public void externalGalleryPaywallOpensWithoutPlayBilling() {
        assertFalse(ExternalInappUtils.isForExternalAppGallery());
        PaywallExternal paywall = (PaywallExternal) AppRun.open(new Intent(context, PaywallExternal.class)).get();
        assertFalse(paywall.isFinishing());
        assertEquals(User.STATUS.BASE, paywall.paymentController.getUserStatus());
    }

    /**
     * Months win over weeks and weeks over days, so "P3M2D" reads as "3 months". A single week is
     * spelled in days ("P1W" gives "7 days"), while "P2W" stays in weeks. Years yield an empty
     * string.
     */
    @Test
    public void parseDurationReadsMonthsOverWeeksOverDays() {
        assertEquals("1 month", Paywall.parseDuration(context, "P1M"));
        assertEquals("3 months", Paywall.parseDuration(context, "P3M2D"));
        assertEquals("2 weeks", Paywall.parseDuration(context, "P2W"));
        assertEquals("7 days", Paywall.parseDuration(context, "P1W"));
        assertEquals("1 day", Paywall.parseDuration(context, "P1D"));
        assertEquals("", Paywall.parseDuration(context, "P1Y"));
    }

    /**
     * Builds one subscription offer whose pricingPhases hold an optional free trial phase, then
     * the recurring phase. priceAmountMicros 4990000 is 4.99 in millionths, which matches the
     * formattedPrice "€4.99".
     */
    private static ProductDetails details(String trialPeriod, String period) throws Exception {
        String phases = (trialPeriod == null ? "" : "{\"billingPeriod\":\"" + trialPeriod + "\",\"formattedPrice\":\"Free\","
                + "\"priceAmountMicros\":0,\"priceCurrencyCode\":\"EUR\",\"recurrenceMode\":2,\"billingCycleCount\":1},")
                + "{\"billingPeriod\":\"" + period + "\",\"formattedPrice\":\"€4.99\",\"priceAmountMicros\":4990000,"
                + "\"priceCurrencyCode\":\"EUR\",\"recurrenceMode\":1,\"billingCycleCount\":0}";
        // The String constructor is looked up by reflection and made accessible, so the object can
        // be built from JSON.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        // The productId comes from Settings.getMonthlyProductName(), so the paywall finds this
        // product under its own monthly name.
        return c.newInstance("{\"productId\":\"" + Settings.getMonthlyProductName() + "\",\"type\":\"subs\",\"title\":\"Monthly\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"m\",\"offerIdToken\":\"t\",\"pricingPhases\":[" + phases + "],\"offerTags\":[]}]}");
    }

    /**
     * getDeclaredField does not search superclasses, so the field is read from
     * BaseActionBarActivity, where it is declared.
     */
    private static void inventory(Paywall paywall, ProductDetails details) throws Exception {
        Field f = BaseActionBarActivity.class.getDeclaredField("productUsedDetails");
        f.setAccessible(true);
        f.set(paywall, details);
        // Replays the store's inventory callback with the injected details. The main looper is
        // then idled so that posted view updates run before the test reads the views.
        paywall.onInventoryFinished();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offerShowsTrialAndRecurringPriceAndHidesAYearlyOne() throws Exception {
        Paywall paywall = openFromTimeLimit();
        inventory(paywall, details("P1W", "P1M"));
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.layoutOffer).getVisibility());
        // The price line joins the recurring phase's formattedPrice with parseDuration("P1M"),
        // giving "€4.99 / 1 month".
        assertEquals("€4.99 / 1 month", ((TextView) paywall.findViewById(R.id.priceProduct)).getText().toString());
        // The trial phase "P1W" is worded as "7 days", the same wording parseDuration gives it
        // above.
        assertEquals("Free for 7 days", ((TextView) paywall.findViewById(R.id.freeTrialText)).getText().toString());

        // A second inventory run on the same screen, with no trial and a yearly period (which
        // parseDuration renders as empty), hides the offer block again.
        inventory(paywall, details(null, "P1Y"));
        assertEquals(View.GONE, paywall.findViewById(R.id.layoutOffer).getVisibility());
    }

    @Test
    public void carrierBillingUserSeesNoStorePrice() throws Exception {
        // commit() writes the flag synchronously before the paywall opens, so the screen reads
        // mobile_payment as true from kim_settings.
        context.getSharedPreferences("kim_settings", Context.MODE_PRIVATE).edit().putBoolean("mobile_payment", true).commit();
        Paywall paywall = openFromTimeLimit();
        inventory(paywall, details(null, "P1M"));
        assertEquals(View.GONE, paywall.findViewById(R.id.layoutOffer).getVisibility());
    }

    @Test
    public void onlyABoughtSubscriptionMakesThePlayUserPremium() throws Exception {
        PaymentController payment = new PaymentController(context);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // A cancelled result with a null purchase list must be handled without error and leave the
        // status unchanged.
        payment.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        // A purchase with purchaseState 4 arrives with an OK result but still leaves the static
        // status at BASE.
        payment.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("{\"purchaseState\":4,\"purchaseToken\":\"p\"}", "")));
        assertEquals(User.STATUS.BASE, PaymentController.getStaticUserStatus());

        // Only this acknowledged purchase with purchaseState 0 turns the static status into
        // PREMIUM.
        payment.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("{\"purchaseState\":0,\"purchaseToken\":\"b\",\"acknowledged\":true}", "")));
        assertEquals(User.STATUS.PREMIUM, PaymentController.getStaticUserStatus());
    }
}
