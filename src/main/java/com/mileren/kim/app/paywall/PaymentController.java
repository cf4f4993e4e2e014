package com.mileren.kim.app.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.preferences.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's subscription status: PREMIUM while the carrier billing expiry lies in the future or
 * while Play billing reports an owned subscription, else BASE. Every instance answers the same.
 * It also runs the Play subscription purchase; its callbacks reach the listener on the main thread.
 */
public class PaymentController implements PurchasesUpdatedListener {

    public interface Listener {
        /** Some billing connection, query or purchase is pending (true), or none is (false). */
        void onBillingWait(boolean waiting);

        /** The product details of the queried sku, or null when billing could not give them. */
        void onProductDetails(ProductDetails details);

        /** The purchase flow ended; purchased only when Play reported the subscription bought. */
        void onPurchaseEnded(boolean purchased);
    }

    private static final String PREFS = "kim_payment";
    private static final String PLAY_SUBSCRIBED = "play_subscribed";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> onConnected = new ArrayList<>();
    private final List<Runnable> onUnavailable = new ArrayList<>();
    private BillingClient billingClient;
    private Listener listener;
    /** Billing operations under way: the wait view shows while any is. */
    private int pending;

    public PaymentController(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public User.STATUS getUserStatus() {
        return getStaticUserStatus();
    }

    public static User.STATUS getStaticUserStatus() {
        return !Settings.isExpired() || isPlaySubscribed(Settings.getContext()) ? User.STATUS.PREMIUM : User.STATUS.BASE;
    }

    private static boolean isPlaySubscribed(Context context) {
        return context != null && prefs(context).getBoolean(PLAY_SUBSCRIBED, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Queries the subscription's details and the owned subscriptions, then tells the listener. */
    public void queryProduct(String sku) {
        setWaiting(true);
        withBilling(() -> {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) storePurchases(purchases, true);
                    });
            productDetails(sku, details -> main.post(() -> {
                setWaiting(false);
                if (listener != null) listener.onProductDetails(details);
            }));
        }, () -> {
            setWaiting(false);
            if (listener != null) listener.onProductDetails(null);
        });
    }

    /** Opens Play's purchase sheet for the subscription; the outcome comes to onPurchasesUpdated. */
    public void startSubscriptionPurchase(String sku, Activity activity) {
        setWaiting(true);
        withBilling(() -> productDetails(sku, details -> main.post(() -> {
            List<ProductDetails.SubscriptionOfferDetails> offers = details == null ? null : details.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                purchaseEnded(false);
                return;
            }
            BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details).setOfferToken(offers.get(0).getOfferToken()).build();
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product)).build());
        })), () -> purchaseEnded(false));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        boolean ok = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        boolean purchased = ok && purchases != null && storePurchases(purchases, false);
        main.post(() -> purchaseEnded(purchased));
    }

    /**
     * Stores PREMIUM when a bought subscription is among the purchases, acknowledging new ones;
     * the complete list of owned subscriptions also clears it when none is bought.
     */
    private boolean storePurchases(List<Purchase> purchases, boolean complete) {
        boolean subscribed = false;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            subscribed = true;
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
            }
        }
        if (subscribed || complete) prefs(context).edit().putBoolean(PLAY_SUBSCRIBED, subscribed).apply();
        return subscribed;
    }

    /** Closes the billing connection, when the screen that owns this controller goes. */
    public void endConnection() {
        if (billingClient != null) billingClient.endConnection();
    }

    private void purchaseEnded(boolean purchased) {
        setWaiting(false);
        if (listener != null) listener.onPurchaseEnded(purchased);
    }

    private void setWaiting(boolean waiting) {
        pending = Math.max(0, pending + (waiting ? 1 : -1));
        if (listener != null) listener.onBillingWait(pending > 0);
    }

    private interface DetailsCallback {
        void onDetails(ProductDetails details);
    }

    private void productDetails(String sku, DetailsCallback callback) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), (result, list) ->
                callback.onDetails(result.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty() ? list.get(0) : null));
    }

    /**
     * Runs ready once Play billing is connected, or unavailable (on the main thread) when the
     * connection fails. Calls made while connecting wait for the same connection.
     */
    private void withBilling(Runnable ready, Runnable unavailable) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
        if (billingClient.isReady()) {
            ready.run();
            return;
        }
        onConnected.add(ready);
        onUnavailable.add(unavailable);
        if (onConnected.size() > 1) return;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                connectionEnded(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
            }

            @Override
            public void onBillingServiceDisconnected() {
                connectionEnded(false);
            }
        });
    }

    private void connectionEnded(boolean connected) {
        main.post(() -> {
            List<Runnable> run = new ArrayList<>(connected ? onConnected : onUnavailable);
            onConnected.clear();
            onUnavailable.clear();
            for (Runnable r : run) r.run();
        });
    }
}
