package com.mileren.kim.app.Activity.embedded;

import android.view.View;
import java.util.ArrayList;

/** Test helper: finds a view of a game screen by its text or content description (top bar items). */
final class GameViews {
    private GameViews() {}

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) throw new AssertionError("no view shows " + text);
        return found.get(0);
    }
}
