/*
 * Reaches parental-menu sections through ParentalMenuTest's helpers and taps their start button.
 * The subscription is made paid with Settings.setUserExpire or left unpaid. A paid start with the
 * home role available finishes the menu, saves a PIN and launches a locked home in a fresh task.
 * That home keeps its parent gate, which accepts the saved PIN. Without the role a toast is shown
 * instead. Unpaid users get Paywall, or an ACTION_VIEW intent when the carrier payment flag is
 * set.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.control_panel.lock.LockController;
import com.mileren.kim.app.control_panel.lock.LockView;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.paywall.Paywall;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.preferences.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J09: baby mode behind the check; the unpaid start of baby mode and of the time limit. */
@RunWith(RobolectricTestRunner.class)
public class BabyModeTest {
    /**
     * Adapter positions of the time limit and baby mode rows in the menu list, passed to tapItem.
     */
    static final int TIMELIMIT = 2, BABYMODE = 3;
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The expiry is set 3600 seconds past now, counted in seconds, as the division by 1000 shows.
     */
    static void paid() {
        Settings.setUserExpire(System.currentTimeMillis() / 1000 + 3600);
    }

    /**
     * Opens a fresh menu and taps the given row. It is package-visible so other tests in this
     * package can reuse it.
     */
    static ParentalMenuActivity section(int item) {
        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        ParentalMenuTest.tapItem(menu, item);
        return menu;
    }

    private static ParentalMenuActivity tapStart(int item) {
        ParentalMenuActivity menu = section(item);
        AppRun.tap(menu.findViewById(R.id.buttonStart));
        return menu;
    }

    @Test
    public void paidUserStartsBabyModeAndTheHouseOpensLocked() {
        paid();
        // The RoleManager shadow offers no roles until one is added. Adding the home role here is
        // what separates this test from the toast case.
        shadowOf(context.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        ParentalMenuActivity menu = tapStart(BABYMODE);
        assertTrue(menu.isFinishing());
        // The PIN must parse as an int, divide evenly by LockController.BASE, and be at most ten
        // times BASE.
        int pin = Integer.parseInt(PreferenceValues.getPin(context));
        assertTrue(pin % LockController.BASE == 0 && pin <= 10 * LockController.BASE);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(KidRoomMainFloorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("lock", false));
        // Both task flags are checked by masking, so any other flags on the intent do not affect
        // the assertion.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, started.getFlags() & task);

        Activity house = AppRun.open(started).get();
        // Back on the locked house leaves it open, and the lock icon stays visible.
        house.onBackPressed();
        assertFalse(house.isFinishing());
        assertEquals(View.VISIBLE, house.findViewById(R.id.lockIcon).getVisibility());
        AppRun.tap(house.findViewById(R.id.parentKey));
        ((LockView) house.findViewById(R.id.lockView)).checkAnswer("" + pin);
        assertEquals(ParentalMenuActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsupportedDeviceGetsAToast() {
        paid();
        // No home role was added here, so starting baby mode only shows the not-supported toast.
        // It locks nothing and starts nothing.
        ParentalMenuActivity menu = tapStart(BABYMODE);
        assertEquals(context.getString(R.string.babymode_not_supported), ShadowToast.getTextOfLatestToast());
        assertFalse(LockController.isLocked(context));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void unpaidUserGetsThePaywallFromBothModesOrTheCarrierLanding() {
        // Each tapStart opens a new menu, so each mode is checked from a fresh activity.
        for (int item : new int[] {BABYMODE, TIMELIMIT}) {
            Intent paywall = shadowOf(tapStart(item)).getNextStartedActivity();
            assertEquals(Paywall.class.getName(), paywall.getComponent().getClassName());
            assertTrue(paywall.getBooleanExtra("isFromParentalView", false));
        }
        // After both unpaid attempts, neither the lock nor the time limit is switched on.
        assertFalse(LockController.isLocked(context));
        assertFalse(PreferenceValues.isTimeLimitInUse(context));

        // The carrier flag is written straight into the kim_settings preferences with commit, so
        // it is stored before the next menu opens. The unpaid baby-mode start then opens a view
        // intent instead of the paywall.
        context.getSharedPreferences("kim_settings", Context.MODE_PRIVATE).edit().putBoolean("mobile_payment", true).commit();
        assertEquals(Intent.ACTION_VIEW, shadowOf(tapStart(BABYMODE)).getNextStartedActivity().getAction());
    }
}
