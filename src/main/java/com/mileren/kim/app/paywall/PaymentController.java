package com.mileren.kim.app.paywall;

import android.content.Context;

import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.preferences.Settings;

/**
 * The user's subscription status: PREMIUM while the carrier billing expiry lies in the future,
 * else BASE. Every instance answers the same.
 */
public class PaymentController {

    public PaymentController(Context context) {
    }

    public User.STATUS getUserStatus() {
        return getStaticUserStatus();
    }

    public static User.STATUS getStaticUserStatus() {
        return Settings.isExpired() ? User.STATUS.BASE : User.STATUS.PREMIUM;
    }
}
