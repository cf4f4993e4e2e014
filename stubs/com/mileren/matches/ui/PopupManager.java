/* Stand-in for the memory game engine com.mileren.matches (not published): the one popup
 * (the "well done" of a won game), shown over a screen until it is closed or tapped. */
package com.mileren.matches.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PopupManager {
    private static TextView popup;

    public static void showPopup(ViewGroup parent, String text, Runnable onTap) {
        closePopup();
        popup = new TextView(parent.getContext());
        popup.setText(text);
        popup.setTextSize(32);
        popup.setBackgroundColor(0xCCFFFFFF);
        popup.setGravity(Gravity.CENTER);
        popup.setOnClickListener(v -> {
            closePopup();
            onTap.run();
        });
        parent.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean isShown() {
        return popup != null;
    }

    public static void closePopup() {
        if (popup == null) return;
        if (popup.getParent() != null) ((ViewGroup) popup.getParent()).removeView(popup);
        popup = null;
    }
}
