/*
 * Runs the subscription paywall screen, starting a store purchase for the monthly product as soon
 * as it is created. onCreate reads the skippable flag, builds PaywallController and
 * PaymentController and opens the purchase flow; onResume refreshes the icon, the controller's UI
 * and the close buttons. When product details arrive, onInventoryFinished turns the offer's
 * pricing phases into a price line and an optional free-trial line, using parseDuration to render
 * ISO-8601 billing periods as localized text. Closing either finishes at once or, when the screen
 * is skippable, tracks the skip and lets the controller launch content first.
 */
package com.mileren.kim.app.paywall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.BaseActionBarActivity;
import com.mileren.kim.app.KimTest;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.touch_listener.FeedbackTouchListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paywall activity using inherited store-billing support; onPurchaseFinished and
 * isUnderGooglePayment are hooks the base class calls.
 */
public class Paywall extends BaseActionBarActivity {

    PaywallController controller;
    private PaymentController payment;
    private boolean isSkipable;
    /**
     * Read from Settings when the instance is constructed, before onCreate, and used both for
     * tracking and as the product to buy.
     */
    private String skuUsedInThePaywall = Settings.getMonthlyProductName();

    @Override
    public boolean hasFocusedAnimationActive() {
        return false;
    }

    @Override
    protected void onPurchaseFinished() {
        // Any completed purchase closes the paywall.
        finish();
    }


    @Override
    protected boolean isUnderGooglePayment() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base class is told which product this screen sells before the layout is set and the
        // purchase starts.
        setSkuUsed(skuUsedInThePaywall);

        setContentView(R.layout.paywall);

        final Intent intent = getIntent();

        payment = new PaymentController(getBaseContext());
        controller = new PaywallController(intent, this);

        try {
            // A missing extras Bundle throws here and is caught, so an activity started without
            // extras is not skippable.
            this.isSkipable = getIntent().getExtras().getBoolean("skippable");
        } catch (Exception e) {
            this.isSkipable = false;
        }

        View loaderView = findViewById(R.id.loader);
        setupInappWaitView(loaderView);
        // The purchase dialog opens as soon as the screen is created, without waiting for a button
        // press.
        startInAppDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the icon, UI and listeners are rebuilt after returning from the
        // purchase flow.
        setIcon();
        controller.showUI();
        View skipImageView = findViewById(R.id.skip_paywall);
        // The skip control is hidden entirely unless the intent marked the paywall skippable.
        skipImageView.setVisibility(isSkipable ? View.VISIBLE : View.GONE);
        try {
            skipImageView.setOnTouchListener(getCancelListener(skipImageView));
        } catch (Exception e) {

        }

        View xbuttonView = findViewById(R.id.x_button);

        try {
            xbuttonView.setOnTouchListener(getCancelListener(xbuttonView));
        } catch (Exception e) {

        }

    }

    /**
     * Both the skip and the x buttons share this listener, so either one behaves the same way.
     */
    private FeedbackTouchListener getCancelListener(View skipImageView) {
        return new FeedbackTouchListener(skipImageView, com.docomodigital.widget.FeedbackTouchListener.Sound.OFF){
            @Override
            public void onTouchUp(View v) {
                super.onTouchUp(v);
                // A skippable paywall records the skip and finishes only after the controller's
                // launchContentIfNeeded step runs its callback; otherwise it finishes straight
                // away.
                if(isSkipable) {
                    TrackerEvents.trackInAppSkip(Paywall.this);
                    controller.launchContentIfNeeded(() -> Paywall.this.finish());
                } else {
                    Paywall.this.finish();
                }
            }
        };
    }

    public void setIcon() {
        // Set icon
        try {
            // A value with no URI scheme is treated as the name of a drawable in this package; one
            // with a scheme such as http is loaded by Glide. Any failure leaves the icon
            // unchanged.
            if (Uri.parse(controller.getIconUrl())
                    .getScheme() == null) {
                ((ImageView) findViewById(R.id.appIcon)).setImageDrawable(getResources()
                        .getDrawable(getResources()
                                .getIdentifier(controller.getIconUrl(), "drawable", getPackageName()
                                )));
            } else {
                Glide.with(findViewById(R.id.appIcon))
                        .load(controller.getIconUrl())
                        .into((ImageView) findViewById(R.id.appIcon));
            }
        } catch (Exception e) {
        }
    }

    public void showPremiumPaywall() {

        // Test runs skip analytics; a BASE user is reported as an UPGRADE view, and any other
        // status as PREMIUM.
        if (!KimTest.isTestRunner(getBaseContext())) {


            TrackerEvents.trackInAppView(Paywall.this, (payment.getUserStatus()
                    .equals(User.STATUS.BASE) ? User.STATUS.UPGRADE : User.STATUS.PREMIUM).toString());
        }

        try{
            View startPurchaseButton = findViewById(R.id.startPurchaseButton);
            startPurchaseButton
                    .setOnTouchListener(
                            new FeedbackTouchListener(startPurchaseButton,com.docomodigital.widget.FeedbackTouchListener.Sound.OFF) {
                                @Override
                                public void onTouchUp(View v) {
                                    super.onTouchUp(v);
                                    // Pressing the button reopens the same purchase flow that
                                    // onCreate starts.
                                    startInAppDialog();
                                }
                            });
        }catch(Exception e){

        }
    }

    private void startInAppDialog() {
        TrackerEvents.trackInAppStart(this, skuUsedInThePaywall);
        // The purchase goes through the inherited paymentController, not the payment field created
        // in onCreate.
        paymentController.startSubscriptionPurchase(skuUsedInThePaywall,this);
    }


    /**
     * Converts an ISO-8601 period into display text: "P3M" gives "3" plus the months string, "P1W"
     * gives "7" plus the days string, and "P1D" gives the single-day string. Days are checked
     * first, then weeks, then months, so in "P1M2W" the month value overwrites the week value.
     * Units outside the pattern, such as years in "P1Y", and zero counts leave the result empty.
     */
    public static String parseDuration(Context paywall, String durationData) {
        Pattern p = Pattern.compile("^P((\\d*)M)?((\\d*)W)?((\\d*)D)?");
        Matcher m = p.matcher(durationData);

        String result = "";
        // The ^ anchor allows only a match at the start, so this loop runs at most once.
        while (m.find()) {
            if(m.group(5)!=null)
            {
                int numberOfdays = Integer.parseInt(m.group(6));

                if(numberOfdays!=0) {
                    if (numberOfdays != 1)
                        result = numberOfdays + " " + paywall.getString(R.string.paywall_days);
                    else
                        result = paywall.getString(R.string.paywall_day);

                }

            }
            if(m.group(3)!=null)
            {
                int numberOfWeeks = Integer.parseInt(m.group(4));
                if(numberOfWeeks!=0) {
                    if (numberOfWeeks != 1)
                        result =  numberOfWeeks + " " + paywall.getString(R.string.paywall_weeks);
                    else
                        result = 7 + " " + paywall.getString(R.string.paywall_days);
                }
            }

            if(m.group(1)!=null)
            {
                int numberOfMonths = Integer.parseInt(m.group(2));
                if(numberOfMonths!=0) {
                    if (numberOfMonths != 1)
                        result =  numberOfMonths + " " + paywall.getString(R.string.paywall_months);
                    else
                        result = paywall.getString(R.string.paywall_month);
                }
            }
        }
        return result;
    }


    @Override
    protected void onInventoryFinished() {
        super.onInventoryFinished();
        Log.d(this.getClass().getName(),"onInventoryFinished");
        // With a matching SIM operator and country, or with mobile payment on, the store price and
        // trial lines are hidden.
        if(PaywallUtils.isOperatorAndCoutryOfSimCorrect(this)||Settings.getIsMobilePayment())
        {
            View laOfferView = findViewById(R.id.layoutOffer);
            TextView freeTrialTextView = (TextView)findViewById(R.id.freeTrialText);
            laOfferView.setVisibility(View.GONE);
            freeTrialTextView.setVisibility(View.GONE);
        }
        else {
            try {
                //offerDetails get price data
                final View layoutOffer = findViewById(R.id.layoutOffer);
                final TextView priceProduct = (TextView) findViewById(R.id.priceProduct);
                final TextView freeTrialText = (TextView) findViewById(R.id.freeTrialText);

                // Only the first subscription offer is used; its last pricing phase is taken as
                // the recurring price, and any earlier phases are checked as possible free trials.
                final int getPricingPhaseListSize = productUsedDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size();

                if (getPricingPhaseListSize > 1) {
                    final Paywall context = this;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            freeTrialText.setVisibility(View.GONE);
                            List<ProductDetails.PricingPhase> list = productUsedDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                            for (ProductDetails.PricingPhase pricingphase : list) {
                                // The trial length always comes from the first phase, and the text
                                // is shown only if some phase in the list costs zero micros.
                                String freeTrialPeriod = productUsedDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                                String durationFormatted = parseDuration(context, freeTrialPeriod);

                                if ((!durationFormatted.equals("")) && pricingphase.getPriceAmountMicros() == 0) {

                                    freeTrialText.setVisibility(View.VISIBLE);
                                    freeTrialText.setText(getString(R.string.paywall_free_trial, durationFormatted));

                                }
                            }
                        }
                    });
                }

                String billing = productUsedDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(getPricingPhaseListSize - 1).getBillingPeriod();

                // An empty period, for example from a yearly plan, hides the offer layout instead
                // of showing a price without a period.
                final String periodSub = parseDuration(this, billing);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!periodSub.equals("")) {
                            layoutOffer.setVisibility(View.VISIBLE);
                            priceProduct.setText(getString(R.string.paywall_price_single_month, productUsedDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(getPricingPhaseListSize - 1).getFormattedPrice(), periodSub));
                        } else
                            layoutOffer.setVisibility(View.GONE);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
}
