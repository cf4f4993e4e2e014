package com.mileren.kim.app.paywall;

import android.content.Intent;

/** Fills the paywall for the intent that opened it. */
public class PaywallController {

    private final Intent intent;
    private final Paywall paywall;

    public PaywallController(Intent intent, Paywall paywall) {
        this.intent = intent;
        this.paywall = paywall;
    }

    /** Shows the subscription offer, with its buy button. */
    public void showUI() {
        paywall.showPremiumPaywall();
    }

    /**
     * On a skip, the content the paywall stood before would open; no opener names one in its
     * intent, so there is nothing to launch and onDone runs at once.
     */
    public void launchContentIfNeeded(Runnable onDone) {
        onDone.run();
    }

    /** The icon of the content the paywall is for ("iconUrl": a URL or a drawable name), or null. */
    public String getIconUrl() {
        return intent.getStringExtra("iconUrl");
    }
}
