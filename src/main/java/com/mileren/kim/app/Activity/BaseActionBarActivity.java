package com.mileren.kim.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.mileren.kim.app.paywall.PaymentController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that may sell the subscription: it owns the PaymentController and the
 * stack of views that give touch feedback. Screens under Google payment query their sku's
 * details once created, then get onInventoryFinished on the main thread.
 */
public abstract class BaseActionBarActivity extends BaseActivity {

    public PaymentController paymentController;
    /** Play's details of the sku set with setSkuUsed; null until (or unless) billing gives them. */
    protected ProductDetails productUsedDetails;

    private final List<View> feedbackViews = new ArrayList<>();
    private String skuUsed;
    private View inappWaitView;

    public abstract boolean hasFocusedAnimationActive();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentController = new PaymentController(this);
        paymentController.setListener(new PaymentController.Listener() {
            @Override
            public void onBillingWait(boolean waiting) {
                if (inappWaitView != null) inappWaitView.setVisibility(waiting ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onProductDetails(ProductDetails details) {
                productUsedDetails = details;
                onInventoryFinished();
            }

            @Override
            public void onPurchaseEnded(boolean purchased) {
                if (purchased) onPurchaseFinished();
            }
        });
    }

    /** The subclass has set its sku and views in onCreate: the inventory query starts now. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isUnderGooglePayment() && skuUsed != null) paymentController.queryProduct(skuUsed);
    }

    @Override
    protected void onDestroy() {
        paymentController.endConnection();
        super.onDestroy();
    }

    /** Keeps each feedback view once, at the end of the stack or at its start. */
    public void addFeedbackViewToStack(View view, boolean addToEndOfList) {
        feedbackViews.remove(view);
        if (addToEndOfList) feedbackViews.add(view);
        else feedbackViews.add(0, view);
    }

    /** The Play product whose details this screen shows. */
    protected void setSkuUsed(String sku) {
        skuUsed = sku;
    }

    /** Shown while billing is busy, hidden when it is over. */
    protected void setupInappWaitView(View loader) {
        inappWaitView = loader;
    }

    /** Whether this screen sells through Play billing and so queries its sku. */
    protected boolean isUnderGooglePayment() {
        return false;
    }

    /** The sku query ended; productUsedDetails holds its result. */
    protected void onInventoryFinished() {
    }

    /** A purchase ended with the subscription bought and PREMIUM stored. */
    protected void onPurchaseFinished() {
    }
}
