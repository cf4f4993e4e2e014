/* Stand-in for the memory game engine com.mileren.matches (not published): event: the theme
 * is chosen, on to the difficulty screen. */
package com.mileren.matches.events.ui;

import com.mileren.matches.events.Event;
import com.mileren.matches.themes.Theme;

public class ThemeSelectedEvent extends Event {
    public final Theme theme;

    public ThemeSelectedEvent(Theme theme) {
        this.theme = theme;
    }
}
