/* Stand-in for the memory game engine com.mileren.matches (not published): the screen shown
 * in the host's "screen_container" and which one it is. */
package com.mileren.matches.engine;

import android.view.View;
import android.view.ViewGroup;

import com.mileren.matches.common.Shared;

public class ScreenController {
    public enum Screen { MENU, DIFFICULTY, GAME }

    private static Screen current;

    public static Screen getCurrentScreen() {
        return current;
    }

    static void open(Screen screen, View view) {
        ViewGroup container = Shared.activity.findViewById(Shared.activity.getResources()
                .getIdentifier("screen_container", "id", Shared.activity.getPackageName()));
        container.removeAllViews();
        if (view != null) container.addView(view);
        current = screen;
    }

    static void close() {
        current = null;
    }
}
