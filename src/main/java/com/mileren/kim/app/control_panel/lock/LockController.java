package com.mileren.kim.app.control_panel.lock;

import android.content.Context;

import com.mileren.kim.app.preferences.PreferenceValues;

import java.util.Random;

/**
 * Baby mode's lock: the house is locked while a PIN is stored. The PIN is BASE times a number
 * from 0 to 10, which is also the question the parental gate asks.
 */
public class LockController {

    public static final int BASE = 7;

    private static final Random random = new Random();

    public static int generateNumberfrom0to10() {
        return random.nextInt(11);
    }

    public static boolean isLocked(Context context) {
        return !PreferenceValues.getPin(context).isEmpty();
    }
}
