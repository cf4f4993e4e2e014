package com.mileren.kim.app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.app.entities.User;
import com.mileren.kim.app.paywall.PaymentController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The carrier-billing expiry decides the status: unknown or past is BASE, future is PREMIUM. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {

    @Test
    public void expiryDecidesTheUserStatus() {
        PaymentController payment = new PaymentController(ApplicationProvider.getApplicationContext());
        long nowSec = System.currentTimeMillis() / 1000;

        assertEquals(0L, Settings.getUserExpire());
        assertTrue(Settings.isExpired());
        assertEquals(User.STATUS.BASE, payment.getUserStatus());

        Settings.setUserExpire(nowSec - 60);
        assertTrue(Settings.isExpired());
        assertEquals(User.STATUS.BASE, PaymentController.getStaticUserStatus());

        Settings.setUserExpire(nowSec + 3600);
        assertFalse(Settings.isExpired());
        assertEquals(User.STATUS.PREMIUM, payment.getUserStatus());
        assertEquals(User.STATUS.PREMIUM, PaymentController.getStaticUserStatus());
    }
}
