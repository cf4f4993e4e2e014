/* Stand-in for the memory game engine com.mileren.matches (not published): the built-in
 * theme and the two backgrounds (plain colours). */
package com.mileren.matches.themes;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Themes {

    public static Theme createTheme() {
        return new Theme(new int[]{Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN});
    }

    public static Bitmap getBackgroundHome() {
        return plain(0xFFFFE4EC);
    }

    public static Bitmap getBackgroundGame() {
        return plain(0xFFE3F2FD);
    }

    private static Bitmap plain(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }
}
